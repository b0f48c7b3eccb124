/*
 * Runs the full set-season flow for a user who has a plan but no season, once with a QUALITY plan
 * and once with a RACES plan. Each test then reads the season the server stored. The start screen
 * runs first so the app loads the signed-in user; then SetSeasonActivity is built directly. Each
 * page is left with the shared next button, and the test waits for a known text of the following
 * page before acting on it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes;

import static com.galnenix.bikevo.outdoor.ui.scenes.SeasonsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.activities.SetSeasonActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.BackendServer;
import backend.Store;

/** Setting the season of a user with a plan and no season, as the training plan sends them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SetSeasonTest {
    /**
     * Set afresh before each test by setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = server();
    }

    @Test
    public void qualitySeasonWithTwoPeaksAndRpm() throws Exception {
        Store.User user = signIn(server, "luca@example.com", PlanType.QUALITY);
        assertEquals(MainActivity.class, start());
        SetSeasonActivity activity = Robolectric.buildActivity(SetSeasonActivity.class).setup().get();
        // The welcome page's start button opens the date page.
        click(activity.findViewById(R.id.fragmentSetSeasonWelcomePageStartBtn));

        // Start today, one year long (the chips' default, kept when its chip is tapped again).
        click(withText(activity, "1 year"));
        assertTrue(((android.widget.Checkable) withText(activity, "1 year")).isChecked());
        next(activity);
        waitForText(activity, activity.getString(R.string.isa_disponibilita_filled_monday));

        // Fewer than three days: the code's dialog, and the page stays.
        next(activity);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(alert).contains(activity.getString(R.string.isa_disponibilita_alert_description)));
        alert.dismiss();
        for (String day : new String[]{"monday", "wednesday", "friday", "sunday"}) {
            // The string id is looked up by name, so "monday" reads
            // isa_disponibilita_filled_monday.
            click(withText(activity, activity.getString(activity.getResources().getIdentifier("isa_disponibilita_filled_" + day, "string", activity.getPackageName()))));
            Dialog picker = ShadowDialog.getLatestDialog();
            // The time picker is confirmed unchanged; the stored week below shows this gives each
            // day 1 h 0 min.
            click(picker.findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        }
        next(activity);

        // The main peak closes the season; a second one goes in the window the server allows.
        waitForText(activity, activity.getString(R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_plus));
        LocalDate today = LocalDate.now();
        // The main peak is the season's last 20 days, written as ISO dates joined by " - ".
        assertTrue(texts(activity).contains(today.plusYears(1).minusDays(20) + " - " + today.plusYears(1)));
        click(withText(activity, activity.getString(R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_plus)));
        click(activity.findViewById(R.id.layoutSetSeasonPeaksPeriodsSecondPeakBtn));
        // pickDay picks day 20 of the month the picker opens on; only an enabled cell is clicked,
        // so that day must be allowed.
        pickDay(ShadowDialog.getLatestDialog(), "20");
        next(activity);

        waitForText(activity, activity.getString(R.string.prm_pre_field_header_title));
        // 80 goes into this page's first visible field.
        type(fields(activity).get(0), "80");
        next(activity);

        // The end text marks the flow finished and the season saved on the server.
        waitForText(activity, activity.getString(R.string.isa_date_specifica_empty_end_plan_end_description));
        JsonObject season = user.profile.getAsJsonObject("stagione");
        assertEquals(today.toString(), season.getAsJsonObject("durata_stagione").get("data_inizio").getAsString());
        assertEquals(today.plusYears(1).toString(), season.getAsJsonObject("durata_stagione").get("data_fine").getAsString());
        // Monday, Wednesday, Friday and Sunday fill indices 0, 2, 4 and 6, so the stored week
        // starts on Monday.
        assertEquals("[{\"h\":1,\"m\":0},{\"h\":0,\"m\":0},{\"h\":1,\"m\":0},{\"h\":0,\"m\":0},{\"h\":1,\"m\":0},{\"h\":0,\"m\":0},{\"h\":1,\"m\":0}]",
                season.get("disponibilita_settimanale").toString());
        // Only the day is checked, because the month the picker opened on depends on today.
        assertTrue(season.get("user_peak").getAsString().endsWith("-20"));
        assertEquals("OBIETTIVO_QUALITA", user.planType());
    }

    @Test
    public void racesSeasonWithARaceGoal() throws Exception {
        Store.User user = signIn(server, "gino@example.com", PlanType.RACES);
        assertEquals(MainActivity.class, start());
        SetSeasonActivity activity = Robolectric.buildActivity(SetSeasonActivity.class).setup().get();
        click(activity.findViewById(R.id.fragmentSetSeasonWelcomePageStartBtn));
        // The date page keeps all its defaults here; next passes it untouched.
        next(activity);
        waitForText(activity, activity.getString(R.string.isa_disponibilita_filled_monday));
        // Tuesday, Thursday and Saturday become indices 1, 3 and 5 of the stored week.
        for (int day : new int[]{R.string.isa_disponibilita_filled_tuesday, R.string.isa_disponibilita_filled_thursday, R.string.isa_disponibilita_filled_saturday}) {
            click(withText(activity, activity.getString(day)));
            click(ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        }
        next(activity);

        // The goal page: add a race, named, with its distance and day.
        click(withText(activity, activity.getString(R.string.isc_obiettivo_empty_state_button)));
        click(withText(ShadowDialog.getLatestDialog(), "A race"));
        Dialog goal = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) goal.findViewById(R.id.layoutSetSeasonGoalAddGoalTitleEt)).setText("Gran Fondo Stelvio");
        // The title is set directly while the distance is typed; type also idles, so the dialog
        // sees the entry.
        type(goal.findViewById(R.id.layoutSetSeasonGoalRaceTypologyDistanceEt), "140");
        click(goal.findViewById(R.id.layoutSetSeasonGoalRaceStartingDateBtn));
        pickDay(ShadowDialog.getLatestDialog(), "28");
        click(withText(goal, "Save"));
        assertTrue(texts(activity).contains("Gran Fondo Stelvio"));
        next(activity);

        waitForText(activity, activity.getString(R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_plus));
        // No second peak is added here; next passes the peaks page as it is.
        next(activity);
        waitForText(activity, activity.getString(R.string.isa_date_specifica_empty_end_plan_end_description));
        JsonObject race = user.profile.getAsJsonObject("stagione").getAsJsonArray("gare").get(0).getAsJsonObject();
        assertEquals("Gran Fondo Stelvio", race.get("nome").getAsString());
        assertEquals(140.0, race.get("distance").getAsDouble(), 0);
        // The month depends on today, so only the picked day 28 is checked.
        assertTrue(race.get("from_data").getAsString().endsWith("-28"));
        assertEquals("{\"h\":1,\"m\":0}", user.profile.getAsJsonObject("stagione").getAsJsonArray("disponibilita_settimanale").get(1).toString());
    }

    static void next(android.app.Activity activity) {
        click(activity.findViewById(R.id.bikevoControlWithWikiNextBtn));
    }
}
