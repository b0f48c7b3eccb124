package com.galnenix.bikevo.outdoor.ui.scenes.training;

import static com.galnenix.bikevo.outdoor.ui.scenes.training.TrainingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.models.enums.QualityType;
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens;
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity;
import com.galnenix.sensors.managers.sensor.SensorManager;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import backend.Store;
import com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout.UploadWorkoutResponse;
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.TrainingExtensionsKt;
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType;
import blestandin.BleStandInDevice;

/**
 * The day's workout from the preview to the recap, with a stand-in smart trainer (power, cadence,
 * speed) and heart-rate strap. The view models are instrumented so that the workout's clock is
 * Robolectric's: time passes as the test runs the main looper, and the lists work out their changes
 * on it, so each second's screen is complete before the clock moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", instrumentedPackages = {"com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels"})
public class TrainingWorkoutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BleStandInDevice trainer;
    private BleStandInDevice strap;

    @Before
    public void setUp() throws Exception {
        listDiffsOnMainLooper();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        SensorManager.INSTANCE.teardown(app);
        listDiffsRestored();
    }

    /** Rides for that many seconds: the trainer and the strap send 180 W, 90 rpm, 30 km/h, 140 bpm every second. */
    private void ride(long seconds) {
        for (long s = 0; s < seconds; s++) {
            trainer.playIndoorBike(30.0, 90.0, 180, null);
            strap.playHeartRate(140);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** On the connect screen: taps the sensor's box, picks the device, closes the list. */
    private static void choose(Activity activity, String sensor, String device) {
        View screen = activity.findViewById(android.R.id.content);
        tap(screen, sensor);
        tap(screen, device);
        activity.findViewById(R.id.closeImageView).performClick();
        idle();
    }

    @Test
    public void theRiderRidesTheDaysWorkoutAndTheServerKeepsIt() throws Exception {
        Store.User user = signedIn();
        // 20 minutes every day; indoors the plan takes three quarters of it: 15 minutes.
        season(user, LocalDate.now().minusWeeks(1), LocalDate.now().plusWeeks(8), 20, 20, 20, 20, 20, 20, 20);
        JsonObject physical = new JsonObject();
        physical.addProperty("ftp", 250);
        physical.addProperty("peso", 70.0);
        physical.addProperty("altezza", 178.0);
        JsonObject onboarding = new JsonObject();
        onboarding.add("dati_fisici", physical);
        user.profile.add("onboarding", onboarding);
        // Signed in as the app signs in: weight and height as the server answers them from the onboarding.
        ProfileScreens.INSTANCE.signIn(user.email, "secret1");
        trainer = new BleStandInDevice("00:11:22:33:44:77", "Trainer").withFitnessMachine(0, 1000, 0, 100);
        strap = new BleStandInDevice("00:11:22:33:44:55", "HRM strap").withHeartRate();
        trainer.advertise(app);
        strap.advertise(app);

        // Preview of today's workout, started as the home and the plan start it.
        Intent intent = new Intent(app, TrainingActivity.class)
                .putExtra(TrainingActivity.TRAINING_PREVIEW_ARGS_KEY, LocalDate.now().toString())
                .putExtra(TrainingActivity.TRAINING_IS_INDOOR_ARGS_KEY, true);
        Activity activity = Robolectric.buildActivity(TrainingActivity.class, intent).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        RecyclerView preview = activity.findViewById(R.id.fragmentTrainingPreviewRv);
        waitFor("the day's workout", () -> activity.findViewById(R.id.fragmentTrainingPreviewStartSessionBtn).getVisibility() == View.VISIBLE
                && preview.getAdapter().getItemCount() > 0);
        // The preview's last row, opened by its link, lists each work item: its title, then its descriptions.
        preview.scrollToPosition(preview.getAdapter().getItemCount() - 1);
        idle();
        tap(screen, activity.getString(R.string.preview_allenamento_session_detail));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> workItems = texts(preview);
        assertTrue(workItems.toString(), workItems.get(workItems.indexOf("Warm up") + 1).matches("\\d+ min at 55% FTP \\(137 W\\)"));
        // The main set's row lists its two sets and the recovery between them, each with its description.
        List<String> sets = texts(preview.findViewById(R.id.trainingPreviewDescriptionWithSubItemsRv));
        assertTrue(sets.toString(), sets.get(sets.indexOf("Recovery") + 1).matches("\\d+ min at 50% FTP \\(125 W\\)"));

        // Data confirm, sensors link, then the sensors: strap for heart rate, trainer for the rest.
        tap(screen, activity.getString(R.string.training_preview_start));
        tap(screen, activity.getString(R.string.training_confirm));
        tap(screen, activity.getString(R.string.training_confirm));
        // The workout asks for heart rate and cadence: without them Start stays on this page.
        tap(screen, "Start");
        ride(1);
        assertTrue(activity.findViewById(R.id.trainingConnectorSensorsStartTrainingBtn).isShown());
        choose(activity, "Heart rate", "HRM strap");
        choose(activity, "Cadence", "Trainer");
        choose(activity, "Power", "Trainer");
        choose(activity, "Speed", "Trainer");
        ride(1);
        tap(screen, "Start");

        // The 6-second countdown, then the first step: warm-up, 3 minutes at 55 % of FTP.
        ride(7);
        List<String> first = texts(screen);
        assertTrue(first.toString(), first.containsAll(List.of("1/5", "Warm up", "02:59", "140", "90", "180", "30",
                "Target power: 138 W", "Target cadence: 85 rpm")));
        // The trainer is held at each step's target power (ERG).
        assertEquals(Integer.valueOf(138), trainer.getTargetPower());
        // The button under + and - shows its word and the pause icon; a tap pauses the ride (its clock
        // stops, the icon turns to play), a second one resumes it.
        MaterialButton playPause = activity.findViewById(R.id.trainingTestPlayStopBtn);
        TextView clock = activity.findViewById(R.id.fragmentTrainingTestCronoTv);
        assertEquals(R.drawable.ic_pause, shadowOf(DrawableCompat.<Drawable>unwrap(playPause.getIcon())).getCreatedFromResId());
        tap(screen, activity.getString(R.string.training_play_pause));
        String paused = clock.getText().toString();
        ride(3);
        assertEquals(paused, clock.getText().toString());
        assertEquals(R.drawable.ic_play, shadowOf(DrawableCompat.<Drawable>unwrap(playPause.getIcon())).getCreatedFromResId());
        tap(screen, activity.getString(R.string.training_play_pause));
        ride(2);
        assertNotEquals(paused, clock.getText().toString());
        // Halfway through the warm-up its message opens at the bottom; the slide rebuilt on the way
        // back from the heart-rate sensor's list does not open it again.
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.trainingTestMessagesBottomSheet));
        int halfway = 0;
        for (; halfway < 180 && sheet.getState() != BottomSheetBehavior.STATE_EXPANDED; halfway++) ride(1);
        activity.findViewById(R.id.fragmentTrainingTestFirstSensorCardView).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById(R.id.trainingTestMessagesBottomSheet)).getState());
        ride(180 - halfway);
        List<String> second = texts(screen);
        assertTrue(second.toString(), second.contains("2/5"));
        assertTrue(second.toString(), second.stream().anyMatch(text -> text.endsWith(" 1/2")));
        // To the end: the ride is uploaded and the recap shows what the server made of it.
        ride(720);
        waitFor("the recap", () -> withText(screen, activity.getString(R.string.training_completed_title)) != null);
        RecyclerView recap = activity.findViewById(R.id.fragmentTrainingTestCompletedRv);
        // It shows the score, the grid of averages and maxima, and the heart-rate chart draws the ride's beats.
        List<String> recapTexts = texts(recap);
        assertTrue(recapTexts.toString(), recapTexts.containsAll(List.of("100", "Avg watt", "180", "Avg BPM", "140",
                "Max power", "180.0", "Max BPM", "140.0", "Max cadence", "90.0")));
        assertEquals(140f, ((CombinedChart) recap.findViewById(R.id.layoutTrainingCompletedSensorChart)).getData().getYMax(), 0f);
        assertEquals(1, user.sessions.size());
        JsonObject session = user.sessions.get(0).getAsJsonObject();
        // The recap's header shows the day's qualities by their labels (AE for AERO).
        String quality = session.getAsJsonArray("qualita").get(0).getAsString();
        assertTrue(recapTexts.toString(), recapTexts.contains(QualityType.valueOf(quality).getQualityLabel()));
        assertEquals(LocalDate.now().toString(), session.get("date").getAsString());
        assertTrue(session.get("indoor").getAsBoolean());
        assertEquals(180, session.get("poweravg").getAsInt());
        assertEquals(140, session.get("hravg").getAsInt());
        assertEquals(100, session.get("score").getAsInt());
        assertEquals(900, session.get("reccomendedTime").getAsInt());
        assertEquals(70, session.getAsJsonObject("userData").get("weight").getAsInt());
        assertEquals(178, session.getAsJsonObject("userData").get("height").getAsInt());

        // Export: the recap's save button mails the session to the rider's address.
        recap.scrollToPosition(recap.getAdapter().getItemCount() - 1);
        idle();
        tap(screen, activity.getString(R.string.training_session_ready_workout_finished_recap_save));
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.trainingFragmentContainerView).getChildFragmentManager().getFragments();
        View dialog = shown.get(shown.size() - 1).requireView();
        assertEquals(user.email, ((EditText) dialog.findViewById(R.id.dialogTestRecapEmailEt)).getText().toString());
        dialog.findViewById(R.id.dialogTestRecapSaveBtn).performClick();
        waitFor("the export", () -> user.exports.size() == 1);
        assertEquals("1", user.exports.get(0).getAsJsonObject().get("activityId").getAsString());
    }

    /** A ride with a power meter and a strap, no speed sensor: the recap's average speed is 0.0, as its maximum is. */
    @Test
    public void aRideWithNoSpeedSensorShowsNoSpeed() {
        UploadWorkoutResponse response = new UploadWorkoutResponse("2026-12-16", 137, 1, true, 0.0, 0.0, "", 237, List.of(), 1L, "PL", 27000L);
        List<TrainingCompletedItemType> recap = TrainingExtensionsKt.toDetailWorkoutUiItems(response, List.of(), List.of(120.0, 160.0), List.of(80.0, 60.0), List.of(230.0, 300.0));
        TrainingCompletedItemType.GridValueUIItem grid = (TrainingCompletedItemType.GridValueUIItem) recap.get(2);
        assertEquals("0.0", grid.getValues().get(2).getValueDetail());
    }
}
