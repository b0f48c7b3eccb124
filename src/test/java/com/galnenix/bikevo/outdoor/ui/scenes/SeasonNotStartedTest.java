/*
 * Drives the screen for a season that is set but has not begun, against the shared backend
 * replacement. Each test writes the user's profile straight into the server's store, then runs the
 * start screen so the app loads that user, then builds TrainingPlanNotStartedActivity and works it
 * by clicks. After each save the test reads user.profile again, so the checks cover what reached
 * the server. The first test makes its edits in order on one activity and ends by cancelling the
 * season. The second test checks that an open race date picker survives a trip to the background.
 */
package com.galnenix.bikevo.outdoor.ui.scenes;

import static com.galnenix.bikevo.outdoor.ui.scenes.SeasonsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.activities.TrainingPlanNotStartedActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.activities.UserProfilingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.BackendServer;
import backend.Store;

/** A season set but not begun: reviewed, edited (availability, a race, the cadence) and cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SeasonNotStartedTest {

    @Test
    public void reviewEditAndCancelTheSeason() throws Exception {
        BackendServer server = server();
        // signIn also stores the user's session token, so the app's requests below are made as
        // this user; RACES sets tipo_profilo to OBIETTIVO_GARE.
        Store.User user = signIn(server, "paolo@example.com", PlanType.RACES);
        // Twenty days ahead keeps the season from having begun; the race falls 90 days after this
        // start and the season ends a year after it.
        LocalDate start = LocalDate.now().plusDays(20);
        // The onboarding object carries the climbing cadence of 70 that the review shows and that
        // the cadence edit later changes to 78.
        user.profile.add("onboarding", JsonParser.parseString("{\"esegui_test\":true,\"rpm_salita_inserite\":70}"));
        // disponibilita_settimanale has seven entries: index 0 holds 1 h 30 min and index 1 holds
        // 0 h 0 min, the entry the Tuesday edit fills.
        user.profile.add("stagione", JsonParser.parseString("{\"durata_stagione\":{\"data_inizio\":\"" + start + "\",\"data_fine\":\"" + start.plusYears(1)
                + "\"},\"disponibilita_settimanale\":[{\"h\":1,\"m\":30},{\"h\":0,\"m\":0},{\"h\":2,\"m\":0},{\"h\":0,\"m\":0},{\"h\":1,\"m\":0},{\"h\":0,\"m\":0},{\"h\":3,\"m\":0}],"
                + "\"gare\":[{\"id\":1,\"nome\":\"Milano-Sanremo amatori\",\"durata\":1,\"from_data\":\"" + start.plusDays(90) + "\",\"to_data\":\"" + start.plusDays(90) + "\",\"distance\":180.0}]}"));
        // Running the start screen first lets the app load this user; with a season set, it routes
        // to MainActivity.
        assertEquals(MainActivity.class, start());
        TrainingPlanNotStartedActivity activity = Robolectric.buildActivity(TrainingPlanNotStartedActivity.class).setup().get();

        // The review shows what the server holds.
        waitForText(activity, start.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        // contains matches whole texts, so this finds a view showing exactly 70.
        assertTrue(texts(activity).contains("70"));

        // The duration: the chosen chip tapped again stays chosen, as the end date follows it.
        click(withText(activity, activity.getString(R.string.msa_view_duration)));
        click(withText(activity, "9 months"));
        click(withText(activity, "9 months"));
        assertTrue(((android.widget.Checkable) withText(activity, "9 months")).isChecked());
        // Back returns to the review; idle lets the page change finish before the next lookup.
        activity.onBackPressed();
        idle();

        // Availability: Tuesday added, saved.
        click(withText(activity, activity.getString(R.string.msa_view_availability)));
        assertTrue(texts(activity).contains("1 h 30 min"));
        // The Tuesday row opens a time picker; confirming it unchanged stores 1 h 0 min, as the
        // assertion below shows.
        click(withText(activity, activity.getString(R.string.isa_disponibilita_filled_tuesday)));
        click(ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        click(withText(activity, "Save"));
        // confirmation waits until the latest dialog shows the generic confirmation message; only
        // then is its button pressed.
        click(withText(confirmation(activity), activity.getString(R.string.edit_season_confirm_dialog_btn_temp)));
        JsonObject season = user.profile.getAsJsonObject("stagione");
        assertEquals("{\"h\":1,\"m\":0}", season.getAsJsonArray("disponibilita_settimanale").get(1).toString());
        // Index 0 still holds its 1 h 30 min, so the save kept the days that were not edited.
        assertEquals("{\"h\":1,\"m\":30}", season.getAsJsonArray("disponibilita_settimanale").get(0).toString());

        // The race: a longer distance.
        click(withText(activity, activity.getString(R.string.msc_view_objectives)));
        click(withText(activity, "Milano-Sanremo amatori"));
        ((EditText) activity.findViewById(R.id.layoutSetSeasonGoalRaceTypologyDistanceEt)).setText("200 km");
        click(withText(activity, "Save"));
        // Saving a goal asks no confirmation: the screen goes back to the goals while the server is told.
        idleUntil("the race distance on the server", () -> user.profile.getAsJsonObject("stagione").getAsJsonArray("gare").get(0).getAsJsonObject().get("distance").getAsDouble() == 200.0);
        waitForText(activity, "Milano-Sanremo amatori");
        activity.onBackPressed();
        idle();

        // The climbing cadence.
        click(withText(activity, "70"));
        EditText rpm = fields(activity).get(0);
        rpm.setText("78");
        // idle lets the screen react to the new text before Save is pressed.
        idle();
        click(withText(activity, "Save"));
        click(withText(confirmation(activity), activity.getString(R.string.generic_error_dialog_positive_btn)));
        assertEquals(78, user.onboarding("rpm_salita_inserite").getAsInt());
        // The confirmation only closes; the way back to the plan is the screen's own.
        activity.onBackPressed();
        waitForText(activity, "Cancel the season");

        // Cancelling deletes the season and the goal: profiling starts again, and so does the start.
        click(withText(activity, "Cancel the season"));
        // The dialog's confirming button has the same text as the screen's button, so it is looked
        // up inside the dialog only.
        click(withText(ShadowDialog.getLatestDialog(), "Cancel the season"));
        Activity[] profiling = new Activity[1];
        idleUntil("the next screen", () -> shadowOf(activity).getNextStartedActivity() != null);
        assertFalse(user.profile.has("stagione"));
        // With the season removed, the plan type on the server reads NO_PLANE.
        assertEquals("NO_PLANE", user.planType());
        // A fresh start now routes to user profiling, not to MainActivity.
        assertEquals(UserProfilingActivity.class, start());
    }

    @Test
    public void theAppGoesToTheBackgroundWithARaceDatePickerOpen() throws Exception {
        Store.User user = signIn(server(), "pia@example.com", PlanType.RACES);
        LocalDate start = LocalDate.now().plusDays(20);
        user.profile.add("stagione", JsonParser.parseString("{\"durata_stagione\":{\"data_inizio\":\"" + start + "\",\"data_fine\":\"" + start.plusYears(1)
                + "\"},\"gare\":[{\"id\":1,\"nome\":\"Giro delle Dolomiti\",\"durata\":1,\"from_data\":\"" + start.plusDays(90) + "\",\"to_data\":\"" + start.plusDays(90) + "\",\"distance\":120.0}]}"));
        assertEquals(MainActivity.class, start());
        // The controller is kept so the test can drive the activity's lifecycle after setup.
        ActivityController<TrainingPlanNotStartedActivity> screen = Robolectric.buildActivity(TrainingPlanNotStartedActivity.class).setup();
        Activity activity = screen.get();
        waitForText(activity, start.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        click(withText(activity, activity.getString(R.string.msc_view_objectives)));
        click(withText(activity, "Giro delle Dolomiti"));
        click(activity.findViewById(R.id.layoutSetSeasonGoalRaceStartingDateBtn));
        // The reference is kept because this same dialog must still be showing after the restart.
        Dialog picker = ShadowDialog.getLatestDialog();

        // In the background the system keeps the saved state as a parcel (Robolectric does not parcel it).
        Bundle saved = new Bundle();
        screen.pause().stop().saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        // writeToParcel throws if the saved state holds a value a parcel cannot carry, so getting
        // past this line is the check.
        saved.writeToParcel(parcel, 0);
        parcel.recycle();
        screen.restart().resume();
        assertTrue(picker.isShowing());
    }

    private static Dialog confirmation(Activity activity) {
        // The wait also requires the generic confirmation message, so a different dialog that is
        // still showing is not taken.
        idleUntil("the confirmation dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.generic_confirmation_message)));
        return ShadowDialog.getLatestDialog();
    }
}
