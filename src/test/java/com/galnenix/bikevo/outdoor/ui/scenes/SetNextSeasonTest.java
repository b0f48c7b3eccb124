/*
 * Walks a user whose season ends in five days through the next-season flow, then reads the season
 * the server stored. The flow covers the profiling pages, a start date the server first refuses,
 * the availability, and a second peak. Pages are left through the shared next button, found by id.
 * A second test drives the sensors and body-data view models alone and checks what they pass to
 * the next page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes;

import static com.galnenix.bikevo.outdoor.ui.scenes.SeasonsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.activities.SetNextSeasonActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonSensorsViewModel;
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourDataViewModel;
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType;
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum;
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.BackendServer;
import backend.Store;

/** A user whose season ends in a few days profiles again and sets the season after it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SetNextSeasonTest {

    @Test
    public void reprofilingAndANewSeasonAfterTheCurrentOne() throws Exception {
        BackendServer server = server();
        Store.User user = signIn(server, "elisa@example.com", PlanType.QUALITY);
        LocalDate today = LocalDate.now();
        LocalDate currentEnd = today.plusDays(5);
        // The new start lies ten days after the current season ends, clear of it.
        LocalDate start = currentEnd.plusDays(10);
        // The current season began 300 days ago and ends in five, so it is still running.
        user.profile.add("stagione", JsonParser.parseString("{\"durata_stagione\":{\"data_inizio\":\"" + today.minusDays(300)
                + "\",\"data_fine\":\"" + currentEnd + "\"}}"));
        // The start screen routes to MainActivity while this season runs, and it loads the user
        // for the screens below.
        assertEquals(MainActivity.class, start());
        SetNextSeasonActivity activity = Robolectric.buildActivity(SetNextSeasonActivity.class).setup().get();
        click(withText(activity, "Set the season"));

        // Profiling again: goal, test, sensors, body, bike.
        click(withText(activity, activity.getString(R.string.uno_a_obiettivo_empty_better_cyclist_title)));
        // The first next leaves the goal page; the second passes the test page with its default.
        next(activity);
        next(activity);
        // All three sensor chips are checked.
        click(withText(activity, activity.getString(R.string.uno_c_sensori_filled_fc)));
        click(withText(activity, activity.getString(R.string.uno_c_sensori_filled_rpm)));
        click(withText(activity, activity.getString(R.string.uno_c_sensori_filled_power)));
        next(activity);
        // type inserts at the cursor and idles, so each field's listener sees the text; the weight
        // is the first visible field.
        type(fields(activity).get(0), "61");
        type(fields(activity).get(1), "168");
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_b_profilazione_ciclista_anni_fourth)));
        next(activity);
        click(withText(activity, activity.getString(R.string.uno_c_profilazione_ciclista_tipologia_second)));
        // Two more pages are passed with their defaults before the season dates.
        next(activity);
        next(activity);

        // Starting today overlaps the running season: the server says why.
        next(activity);
        // The wait polls because the dialog opens only once the server's answer arrives.
        idleUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        // The message gives the current season's end in the dd/MM/yyyy form.
        assertTrue(dialogTexts(error).contains("The new season must start after the current one ends ("
                + currentEnd.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ")."));
        error.dismiss();
        click(activity.findViewById(R.id.layoutSetSeasonStartDateBtn));
        // typeDate switches the picker to text input and types the date as MM/dd/yyyy.
        typeDate(ShadowDialog.getLatestDialog(), start);
        click(withText(activity, "1 year"));
        assertTrue(((android.widget.Checkable) withText(activity, "1 year")).isChecked());
        next(activity);

        // Monday's label appearing marks that the availability page has loaded after the date
        // step.
        waitForText(activity, activity.getString(R.string.isa_disponibilita_filled_monday));
        for (int day : new int[]{R.string.isa_disponibilita_filled_monday, R.string.isa_disponibilita_filled_wednesday, R.string.isa_disponibilita_filled_saturday}) {
            click(withText(activity, activity.getString(day)));
            // Each day's time picker is confirmed unchanged, so the day takes the picker's default
            // time.
            click(ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        }
        next(activity);
        waitForText(activity, activity.getString(R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_plus));
        // The plus label reveals the second peak, whose date button opens a picker.
        click(withText(activity, activity.getString(R.string.isb_picchi_due_periodi_aggiungi_picco_second_picco_plus)));
        click(activity.findViewById(R.id.layoutSetSeasonPeaksPeriodsSecondPeakBtn));
        typeDate(ShadowDialog.getLatestDialog(), start.plusDays(100));
        next(activity);

        // This heading shows the flow reached its end, so the store can be read.
        waitForText(activity, "Your next season is ready");
        JsonObject season = user.profile.getAsJsonObject("stagione");
        assertEquals(start.toString(), season.getAsJsonObject("durata_stagione").get("data_inizio").getAsString());
        // The one-year chip gives an end exactly one year after the start.
        assertEquals(start.plusYears(1).toString(), season.getAsJsonObject("durata_stagione").get("data_fine").getAsString());
        // prima_stagione must be present and false; if it were missing, get would return null and
        // this line would throw.
        assertFalse(user.profile.get("prima_stagione").getAsBoolean());
        assertEquals("OBIETTIVO_QUALITA", user.planType());
        // dati_fisici.peso holds the 61 typed on the body page, stored as a number.
        assertEquals(61.0, user.onboarding("dati_fisici").getAsJsonObject().get("peso").getAsDouble(), 0);
        assertEquals("OUTDOOR", user.onboarding("luogo_allenamento").getAsString());
        // user_peak holds the second peak's date in the ISO form that LocalDate.toString gives.
        assertEquals(start.plusDays(100).toString(), season.get("user_peak").getAsString());
    }

    @Test
    public void sensorAndBodyPagesHandOnWhatWasEntered() {
        // Built directly, these view models need no activity and no server.
        SetNextSeasonSensorsViewModel sensors = new SetNextSeasonSensorsViewModel();
        sensors.checkedSensor(QPSensorsEnum.CARDIO, true);
        // Checking a sensor clears the no-sensor flag; unchecking the only checked one sets it
        // again.
        assertEquals(false, sensors.getNoSensorChipCheckedLiveData().getValue());
        sensors.checkedSensor(QPSensorsEnum.CARDIO, false);
        assertEquals(true, sensors.getNoSensorChipCheckedLiveData().getValue());
        sensors.checkedSensor(QPSensorsEnum.CARDIO, true);
        sensors.checkedSensor(QPSensorsEnum.CADENCE, true);
        // For the QUALITY type, onNextPageClick posts GoToYourPhysicalDataPage carrying the
        // checked sensors.
        sensors.onNextPageClick(UserProfilingType.QUALITY);
        SetNextSeasonSensorsViewModel.QPSensorsUseCase.GoToYourPhysicalDataPage go =
                (SetNextSeasonSensorsViewModel.QPSensorsUseCase.GoToYourPhysicalDataPage) sensors.getUseCaseLiveData().getValue().peekContent();
        // Sensors come as enum names in the order they were last checked; CARDIO, unchecked and
        // checked again, appears once.
        assertEquals(java.util.Arrays.asList("CARDIO", "CADENCE"), go.getSensors());

        SetNextSeasonYourDataViewModel body = new SetNextSeasonYourDataViewModel();
        // onTextChanged takes the raw text of each field, as the screen's listeners would pass it.
        body.onTextChanged(QPYourDataEnum.WEIGHT, "61");
        body.onTextChanged(QPYourDataEnum.HEIGHT, "168");
        body.onTextChanged(QPYourDataEnum.AGE, "41");
        body.onNextPageClick(UserProfilingType.QUALITY);
        SetNextSeasonYourDataViewModel.QPYourDataUseCase.GoToYearsBicyclerPage next =
                (SetNextSeasonYourDataViewModel.QPYourDataUseCase.GoToYearsBicyclerPage) body.getUseCaseLiveData().getValue().peekContent();
        // The weight text 61 reaches the next page as the number 61.0.
        assertEquals(61.0, next.getContent().getWeight(), 0);
    }

    private static void next(android.app.Activity activity) {
        // Every page shares one next button id, so the same lookup works on each page.
        click(activity.findViewById(R.id.bikevoControlWithWikiNextBtn));
    }
}
