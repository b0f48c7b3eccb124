/*
 * Plays a whole free ride against simulated Bluetooth devices. Setup turns on the shadow Bluetooth
 * adapter, grants fine location and enables location services, and teardown resets the
 * SensorManager singleton between tests. The test advertises a trainer and a heart-rate strap. It
 * steps through the rating-test screens and assigns each sensor with choose. It then starts the
 * free-training activity from the intent that was fired. Readings pushed by the devices must then
 * appear on screen until the end button finishes the ride.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining;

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
import android.view.View;

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.activities.FreeTrainingActivity;
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities.RatingTestActivity;
import com.galnenix.sensors.managers.sensor.SensorManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import blestandin.BleStandInDevice;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FreeRideTest {
    /**
     * One application instance serves the system-service shadows in setUp and the device
     * advertising in the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Android BLE scanning needs the adapter on, fine location granted and location services
        // on; all three are set on the shadows before any activity is built.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void tearDown() {
        // SensorManager is a single shared instance, so its state would carry into the next test
        // without this.
        SensorManager.INSTANCE.teardown(app);
    }

    /**
     * Taps the sensor row by its label, then the advertised device by its name, and closes the
     * picker. The final idle lets the selection settle before the next sensor is chosen.
     */
    private static void choose(Activity activity, String sensor, String device) {
        View screen = activity.findViewById(android.R.id.content);
        tap(screen, sensor);
        tap(screen, device);
        activity.findViewById(R.id.closeImageView).performClick();
        idle();
    }

    /** From the sensors page the rider starts a free ride: countdown, live values, end. */
    @Test
    public void theRiderStartsAFreeRideSeesTheValuesAndEndsIt() throws Exception {
        signedIn();
        BleStandInDevice trainer = new BleStandInDevice("00:11:22:33:44:77", "Trainer").withFitnessMachine(0, 1000, 0, 100);
        BleStandInDevice strap = new BleStandInDevice("00:11:22:33:44:55", "HRM strap").withHeartRate();
        // Advertising must happen before the activities are built, so the scans they start can
        // find both devices.
        trainer.advertise(app);
        strap.advertise(app);
        Activity test = Robolectric.buildActivity(RatingTestActivity.class).setup().get();
        View testScreen = test.findViewById(android.R.id.content);
        tap(testScreen, test.getString(R.string.rating_test_start));
        // Three taps on next move past the pages that come before the sensor choice.
        for (int page = 0; page < 3; page++) {
            test.findViewById(R.id.bikevoControlWithWikiNextBtn).performClick();
            idle();
        }
        choose(test, "Heart rate", "HRM strap");
        choose(test, "Cadence", "Trainer");
        choose(test, "Power", "Trainer");
        choose(test, "Speed", "Trainer");
        // the Free ride button, before the link of the same name that only explains it
        tap(testScreen, test.getString(R.string.connect_sensors_free_training));
        Intent started = shadowOf(test).getNextStartedActivity();
        assertEquals(FreeTrainingActivity.class.getName(), started.getComponent().getClassName());

        Activity ride = Robolectric.buildActivity(FreeTrainingActivity.class, started).setup().get();
        View screen = ride.findViewById(android.R.id.content);
        tap(screen, ride.getString(R.string.free_training_start));
        // Advances the main looper's clock six seconds so the countdown after start runs out and
        // live values begin to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Values sent as 28.0, 88.0 and 210 are expected on screen as the whole-number texts "28",
        // "88" and "210".
        trainer.playIndoorBike(28.0, 88.0, 210, null);
        strap.playHeartRate(132);
        idle();
        List<String> riding = texts(screen);
        assertTrue(riding.toString(), riding.containsAll(List.of("132", "88", "210", "28", ride.getString(R.string.cpt_4_sensori_termina_button))));
        // A second reading must replace the first, so the newer numbers are checked after another
        // idle.
        trainer.playIndoorBike(31.0, 94.0, 245, null);
        idle();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("94", "245", "31")));

        tap(screen, ride.getString(R.string.cpt_4_sensori_termina_button));
        assertTrue(ride.isFinishing());
    }
}
