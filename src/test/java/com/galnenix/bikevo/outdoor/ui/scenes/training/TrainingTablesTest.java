/*
 * Tests the training preview's table download for an outdoor ride on today's date. The
 * quality-plan test signs in a user through TrainingScreens, gives them a season spanning today
 * and loads the common data into the session. The preview's download button opens a dialog: Save
 * sends nothing while no file type is chosen, and after Excel is picked it mails an xls table for
 * today to the user's address and then shows the sent confirmation. The weight-loss test only
 * checks that the download button stays hidden. Both tests wait on the main looper while the
 * server answers arrive.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training;

import static com.galnenix.bikevo.outdoor.ui.scenes.training.TrainingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.manager.session.SessionManager;
import com.galnenix.bikevo.outdoor.models.UserProfile;
import com.galnenix.bikevo.outdoor.models.enums.PlanType;
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.dialogs.AnalyticsTrainingDetailDataRecapSended;
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import backend.Store;

/**
 * Every test here runs on a 400 by 1600 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TrainingTablesTest {

    private static Activity preview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class)
                .putExtra(TrainingActivity.TRAINING_PREVIEW_ARGS_KEY, LocalDate.now().toString())
                .putExtra(TrainingActivity.TRAINING_IS_INDOOR_ARGS_KEY, false);
        Activity activity = Robolectric.buildActivity(TrainingActivity.class, intent).setup().get();
        return activity;
    }

    private static Fragment shown(Activity activity) {
        // The topmost child of the container's fragment is whatever was shown last, such as the
        // download dialog or the confirmation; the lookup throws if the container holds no
        // fragment.
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.trainingFragmentContainerView).getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /** A quality plan sends the day's table by mail; without a file type nothing is sent. */
    @Test
    public void aQualityRiderSendsTheDaysTrainingTable() throws Exception {
        Store.User user = signedIn();
        // One hour on each weekday, from a week ago to eight weeks ahead, so today falls inside
        // the season.
        season(user, LocalDate.now().minusWeeks(1), LocalDate.now().plusWeeks(8), 60, 60, 60, 60, 60, 60, 60);
        // The export file types offered in the dialog come with this common data.
        commonData();
        Activity activity = preview();
        View download = activity.findViewById(R.id.fragmentTrainingPreviewDownloadBtn);
        // Both buttons are checked, so the preview has finished loading before the download is
        // tapped.
        waitFor("the day's table", () -> download.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.fragmentTrainingPreviewStartSessionBtn).getVisibility() == View.VISIBLE);
        download.performClick();
        idle();
        View dialog = shown(activity).requireView();

        dialog.findViewById(R.id.dialogTrainingPreviewSaveBtn).performClick();
        // About a second of idling with real sleeps gives a request the time to reach the server
        // if one had been sent.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(0, user.mails.size());
        assertTrue(dialog.isAttachedToWindow());

        // A tap on the type field drops the file types down, and the rider picks Excel.
        AutoCompleteTextView type = dialog.findViewById(R.id.ddialogTrainingPreviewTypeTv);
        // A down and an up event at (10, 10) make a tap that drops the list down; each event is
        // recycled after use.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(0, 0, action, 10f, 10f, 0);
            type.dispatchTouchEvent(touch);
            touch.recycle();
        }
        idle();
        assertTrue(type.isPopupShowing());
        assertEquals("Excel", type.getAdapter().getItem(1));
        // Selecting row 1 and completing takes Excel as if the row were tapped.
        type.setListSelection(1);
        type.performCompletion();
        dialog.findViewById(R.id.dialogTrainingPreviewSaveBtn).performClick();
        waitFor("the mail", () -> user.mails.size() == 1);
        JsonObject mail = user.mails.get(0).getAsJsonObject();
        assertEquals("xls", mail.get("format").getAsString());
        assertEquals(user.email, mail.get("to").getAsString());
        assertEquals(LocalDate.now().toString(), mail.getAsJsonObject("table").get("date").getAsString());
        // The confirmation replaces the dialog as the topmost fragment only after the mail has
        // gone.
        waitFor("the confirmation", () -> shown(activity) instanceof AnalyticsTrainingDetailDataRecapSended);
        assertTrue(texts(shown(activity).requireView()).contains(activity.getString(R.string.sessioni_passate_data_recap_sent)));
    }

    /** Only quality and race plans have tables to send. */
    @Test
    public void aWeightLossPlanHasNoTableToSend() throws Exception {
        Store.User user = signedIn();
        // signedIn set the quality plan both on the server profile and in the app session, so both
        // are switched to weight loss.
        user.profile.addProperty("tipo_profilo", "OBIETTIVO_PESO");
        UserProfile profile = SessionManager.INSTANCE.getUserProfile();
        profile.setPlanType(PlanType.WEIGHTLOSS);
        SessionManager.INSTANCE.setUserProfile(profile);
        season(user, LocalDate.now().minusWeeks(1), LocalDate.now().plusWeeks(8), 60, 60, 60, 60, 60, 60, 60);
        Activity activity = preview();
        // The start button appears once the workout has loaded, so the download button's GONE is
        // final rather than not yet shown.
        waitFor("the day's workout", () -> activity.findViewById(R.id.fragmentTrainingPreviewStartSessionBtn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.fragmentTrainingPreviewDownloadBtn).getVisibility());
    }
}
