package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest;

import static com.galnenix.bikevo.outdoor.ui.scenes.training.TrainingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.testing.ShadowDispatchers;
import com.galnenix.bikevo.outdoor.ui.scenes.profile.ProfileScreens;
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities.RatingTestActivity;
import com.galnenix.sensors.managers.sensor.SensorManager;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import backend.Store;
import blestandin.BleStandInDevice;

/**
 * The critical-power test with a stand-in smart trainer and heart-rate strap. The test's view
 * model is instrumented, so its clock is Robolectric's and the phases pass as the main looper runs.
 * The events it hands on through a background coroutine (ShadowDispatchers) and the lists' changes
 * run on the main looper too: each second's events have landed before the clock moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", instrumentedPackages = {"com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels"},
        shadows = ShadowDispatchers.class)
public class CriticalPowerTestTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BleStandInDevice trainer;
    private BleStandInDevice strap;
    private Activity activity;
    private View screen;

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

    /** The cadence of the sprint (a sprint at 90 rpm or less isn't accepted). */
    private int sprintCadence = 120;

    /** Watts, rpm, bpm the rider gives at that second of the test (after the countdown). */
    private int[] effort(long second) {
        // A phase's samples are taken from the second it starts up to the one before it ends.
        if (second >= 360 && second < 370) return new int[]{900, sprintCadence, 150};   // maximal sprint
        if (second >= 490 && second < 520) return new int[]{600, 110, 165};   // 30-second effort
        if (second >= 700 && second < 1060) return new int[]{320, 95, 170};   // 6-minute effort
        return new int[]{150, 85, 120};
    }

    /** Rides seconds from..to of the test: before each tick the sensors send that second's values. */
    private void ride(long from, long to) {
        for (long s = from; s < to; s++) {
            int[] values = effort(s + 1);
            trainer.playIndoorBike(30.0, values[1], values[0], null);
            strap.playHeartRate(values[2]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * From the welcome page to the connect-sensors page, with the devices in range; the rider,
     * signed in with the weight and height the onboarding sent (85.0 kg, 181.0 cm), types a new
     * weight on the data page and keeps the height as shown.
     */
    private Store.User openConnectSensors() throws Exception {
        Store.User user = signedIn();
        JsonObject physical = new JsonObject();
        physical.addProperty("peso", 85.0);
        physical.addProperty("altezza", 181.0);
        JsonObject onboarding = new JsonObject();
        onboarding.add("dati_fisici", physical);
        user.profile.add("onboarding", onboarding);
        ProfileScreens.INSTANCE.signIn(user.email, "secret1");
        trainer = new BleStandInDevice("00:11:22:33:44:77", "Trainer").withFitnessMachine(0, 1000, 0, 100);
        strap = new BleStandInDevice("00:11:22:33:44:55", "HRM strap").withHeartRate();
        trainer.advertise(app);
        strap.advertise(app);
        Intent intent = new Intent(app, RatingTestActivity.class).putExtra(RatingTestActivity.ID_CYCLE_EXTRA_KEY, "-1");
        activity = Robolectric.buildActivity(RatingTestActivity.class, intent).setup().get();
        screen = activity.findViewById(android.R.id.content);
        tap(screen, activity.getString(R.string.rating_test_start));
        RecyclerView data = activity.findViewById(R.id.ratingTestDataConfirmRv);
        ((EditText) data.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rtConfirmDataContentFieldDataEt)).setText("84");
        next();
        next();
        next();
        return user;
    }

    private void next() {
        activity.findViewById(R.id.bikevoControlWithWikiNextBtn).performClick();
        idle();
    }

    private void choose(String sensor, String device) {
        tap(screen, sensor);
        tap(screen, device);
        activity.findViewById(R.id.closeImageView).performClick();
        idle();
    }

    /** Starts the test with heart rate from the strap and the rest from the trainer; rides the countdown. */
    private void startTest() {
        choose("Heart rate", "HRM strap");
        choose("Cadence", "Trainer");
        choose("Power", "Trainer");
        int[] values = effort(0);
        trainer.playIndoorBike(30.0, values[1], values[0], null);
        strap.playHeartRate(values[2]);
        idle();
        activity.findViewById(R.id.connectorSensorsStartTrainingBtn).performClick();
        idle();
        ride(-6, 0);
    }

    /** The recap's texts, each row's views in order. */
    private List<String> recap() {
        RecyclerView list = activity.findViewById(R.id.fragmentCptestRecapRv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    @Test
    public void theRiderDoesTheTestAndGetsTheRecapOfTheValuesGiven() throws Exception {
        Store.User user = openConnectSensors();
        // Without cadence and heart rate the test doesn't start, and says why.
        activity.findViewById(R.id.connectorSensorsStartTrainingBtn).performClick();
        idle();
        assertEquals(activity.getString(R.string.ts_sensori_alert_allenamento_sensori_two_sensors_required_alert_description),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        startTest();
        List<String> warmUp = texts(screen);
        assertTrue(warmUp.toString(), warmUp.containsAll(List.of("1/8", "05:00", "Warm-up", "Ride easily and let your legs spin.")));
        ride(0, 5);
        // the sensors' live values show on the test screen
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("150", "85", "120")));
        // only the three cards the test uses show, each with its unit (a hidden card leaves no value behind)
        assertEquals(texts(screen).toString(), 3, texts(screen).stream().filter(List.of("W", "rpm", "bpm")::contains).count());
        ride(5, 365);
        List<String> sprint = texts(screen);
        assertTrue(sprint.toString(), sprint.containsAll(List.of("3/8", "05", "Sprint as hard as you can!")));
        ride(365, 1180);
        waitFor("the completed test", () -> withText(screen, activity.getString(R.string.rating_test_completed_title)) != null);
        assertEquals(1, user.tests.size());
        assertEquals(84, user.tests.get(0).getAsJsonObject().get("weight").getAsInt());

        tap(screen, activity.getString(R.string.rating_test_see_results));
        waitFor("the recap", () -> recap().contains("Well done Luca, you are a Sprinter!"));
        List<String> recap = recap();
        // Maximal sprint, 30-second and 6-minute efforts: highest heart rate and cadence, mean power.
        assertTrue(recap.toString(), recap.containsAll(List.of("Maximal sprint", "150 bpm max", "120 rpm max", "900 W",
                "30-second effort", "165 bpm max", "110 rpm max", "600 W", "6-minute effort", "170 bpm max", "95 rpm max", "320 W")));

        tap(screen, activity.getString(R.string.test_recap_download_button));
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.ratingTestNavHostFragment).getChildFragmentManager().getFragments();
        View dialog = shown.get(shown.size() - 1).requireView();
        dialog.findViewById(R.id.dialogCpTestExportSaveBtn).performClick();
        waitFor("the export", () -> user.mails.size() == 1);
        assertEquals(user.email, user.mails.get(0).getAsJsonObject().get("to").getAsString());
        assertEquals(1, user.mails.get(0).getAsJsonObject().get("testId").getAsInt());
    }

    @Test
    public void theConnectPageShowsTheChosenDevicesLiveAndADisconnection() throws Exception {
        openConnectSensors();
        // Both devices in range are found and connected.
        assertEquals(2, SensorManager.INSTANCE.getSensors().size());
        choose("Heart rate", "HRM strap");
        // Heart rate without cadence: the test doesn't start, and says cadence is missing.
        activity.findViewById(R.id.connectorSensorsStartTrainingBtn).performClick();
        idle();
        assertEquals(activity.getString(R.string.ts_sensori_alert_allenamento_sensori_cadence_required_alert_description),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        choose("Power", "Trainer");
        strap.playHeartRate(120);
        trainer.playIndoorBike(30.0, 90, 250, null);
        idle();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("HRM strap", "120", "bpm", "Trainer", "250", "W")));
        strap.playHeartRate(131);
        idle();
        assertTrue(texts(screen).toString(), texts(screen).contains("131"));

        strap.switchOff();
        idle();
        tap(screen, "Heart rate");
        MaterialButton toggle = ((View) withText(screen, "HRM strap").getParent()).findViewById(R.id.selectNewDeviceToggleConnectionBtn);
        assertEquals(R.drawable.ic_baseline_link_off_24, shadowOf((android.graphics.drawable.Drawable) DrawableCompat.unwrap(toggle.getIcon())).getCreatedFromResId());
    }

    /** The shown dialog destination's view (dialogs draw in their own window). */
    private View dialog() {
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.ratingTestNavHostFragment).getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView();
    }

    @Test
    public void aSprintBelowTheCadenceEndsTheTestAsFailed() throws Exception {
        Store.User user = openConnectSensors();
        sprintCadence = 80;
        startTest();
        ride(0, 371);
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains(activity.getString(R.string.rating_test_failed_title)));
        assertTrue(texts(dialog()).contains("Your sprint cadence was too low: the test can't measure your maximal power."));
        assertEquals(0, user.tests.size());
    }

    @Test
    public void backPausesTheTestAndBackAgainInterruptsIt() throws Exception {
        Store.User user = openConnectSensors();
        startTest();
        ride(0, 30);
        activity.onBackPressed();
        idle();
        ride(30, 40);
        assertTrue(texts(screen).toString(), texts(screen).contains("04:30"));
        activity.onBackPressed();
        idle();
        assertTrue(texts(screen).toString(), withText(screen, activity.getString(R.string.rating_test_interrupted_title)) != null);
        assertEquals(0, user.tests.size());
    }
}
