/*
 * Runs the sensor search with Bluetooth enabled under Robolectric and device objects advertising
 * heart rate, speed and cadence, or power. The first test starts at the connection type screen,
 * which starts the scanner for a result with the BLE type. It goes through the scanner's list to
 * the chosen device, which comes back with the search key as the type screen's own result. The
 * second test starts the scanner directly, with the connection type already in its intent. Both
 * check which advertised names the list shows after OldSensorsTestSetup.pass, against what the
 * search key and profile ask for.
 */
package com.galnenix.bikevo.lib.sensors;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.services.BleDiscoveryService;
import com.galnenix.bikevo.lib.sensors.ui.activities.ConnectionTypeActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.SensorScannerActivity;
import com.google.gson.Gson;
import com.ralrevio.connector.capabilities.Capability;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import blestandin.BleStandInDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sensor scanner: the connection type is chosen, the Bluetooth search (the discovery service
 * and its connector) finds the advertising sensors, probes those whose advertisement doesn't tell
 * what they measure, and offers only those that give what the test asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorScannerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        OldSensorsTestSetup.initOldApp(app);
        // Both Bluetooth features, an enabled adapter and the coarse location permission are set
        // before any screen is built, and the discovery service is hosted here for each test.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        OldSensorsTestSetup.hostService(app, BleDiscoveryService.class);
    }

    @Test
    public void bluetoothSpeedSensorIsFoundAndChosen() throws Exception {
        BleStandInDevice pulse = new BleStandInDevice("C4:10:00:00:00:01", "Pulse 1").withHeartRate();
        pulse.advertise(app);
        BleStandInDevice crank = new BleStandInDevice("C4:10:00:00:00:02", "Cadence 2").withSpeedCadence(false, true);
        crank.advertise(app);
        // Only this third device, built with withSpeedCadence(true, false), is expected in the
        // list; the one built with (false, true) must not appear.
        new BleStandInDevice("C4:10:00:00:00:03", "Wheel 3").withSpeedCadence(true, false).advertise(app);

        // The profile is parsed from JSON with its values as given; the list goes in as a
        // parcelable extra under the PROFILES key, next to the search key "speed".
        ArrayList<BikEvoSensorProfile> profiles = new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"connectionType\":\"1\",\"sensorType\":123}", BikEvoSensorProfile.class)));
        Intent start = new Intent(app, ConnectionTypeActivity.class)
                .putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY", "speed")
                .putParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.PROFILES", profiles);
        ActivityController<ConnectionTypeActivity> types = Robolectric.buildActivity(ConnectionTypeActivity.class, start).setup();
        CpSelfTestFlowTest.tap(types.get(), "Bluetooth Smart");
        // The type screen starts the scanner for a result, so the intent comes from
        // getNextStartedActivityForResult; its CONNECTION_TYPE extra must be ConnectionType.BLE.
        Intent scan = shadowOf(types.get()).getNextStartedActivityForResult().intent;
        assertEquals(ConnectionType.BLE, scan.getSerializableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.CONNECTION_TYPE"));

        ActivityController<SensorScannerActivity> scanner = Robolectric.buildActivity(SensorScannerActivity.class, scan).setup();
        OldSensorsTestSetup.pass(3, null);
        // only the wheel sensor gives the wheel revolutions the speed asks for
        assertNotNull(CpSelfTestFlowTest.find(scanner.get(), "Wheel 3"));
        // Absence is checked over the whole window's decor view, so the name must not appear
        // anywhere in the window, not just in the list.
        assertNull(CpSelfTestFlowTest.find(scanner.get().getWindow().getDecorView(), "Pulse 1"));
        assertNull(CpSelfTestFlowTest.find(scanner.get().getWindow().getDecorView(), "Cadence 2"));
        // the probes of the sensors that don't give it are closed
        assertFalse(pulse.isConnected());
        assertFalse(crank.isConnected());

        CpSelfTestFlowTest.tap(scanner.get(), "Wheel 3");
        // The tapped row is the one handed back: after btn_choose, the result is RESULT_OK with an
        // intent describing that device.
        OldSensorsTestSetup.pass(1, null);
        scanner.get().findViewById(R.id.btn_choose).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        Intent chosen = shadowOf(scanner.get()).getResultIntent();

        // The scanner's result is fed back to the type screen by hand, with the scan intent it
        // started. The type screen then sets its own result, which keeps the "speed" key and adds
        // the DEVICE parcelable.
        shadowOf(types.get()).receiveResult(scan, Activity.RESULT_OK, chosen);
        Intent result = shadowOf(types.get()).getResultIntent();
        assertEquals("speed", result.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY"));
        BleDeviceSearchResult device = result.getParcelableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE");
        assertEquals("Wheel 3", device.getDeviceName());
        // The chosen device carries exactly one capability, WheelRevs.
        assertEquals(Collections.singletonList(Capability.CapabilityType.WheelRevs), device.getCapabilities());
    }

    @Test
    public void bluetoothPowerMeterGivesTheCadence() throws Exception {
        new BleStandInDevice("C4:10:00:00:00:01", "Pulse 1").withHeartRate().advertise(app);
        new BleStandInDevice("C4:10:00:00:00:04", "Power 4").withPower().advertise(app);

        ArrayList<BikEvoSensorProfile> profiles = new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"connectionType\":\"1\",\"sensorType\":122}", BikEvoSensorProfile.class)));
        // Built directly from an intent that already holds the BLE connection type, this scanner
        // skips the connection type screen; the search key is "cadence".
        Intent scan = new Intent(app, SensorScannerActivity.class)
                .putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY", "cadence")
                .putParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.PROFILES", profiles)
                .putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.CONNECTION_TYPE", ConnectionType.BLE);
        ActivityController<SensorScannerActivity> scanner = Robolectric.buildActivity(SensorScannerActivity.class, scan).setup();
        OldSensorsTestSetup.pass(3, null);
        // the power meter's crank revolutions give the cadence
        assertNotNull(CpSelfTestFlowTest.find(scanner.get(), "Power 4"));
        // The heart rate device advertises alongside the power meter but is left out of the list.
        assertNull(CpSelfTestFlowTest.find(scanner.get().getWindow().getDecorView(), "Pulse 1"));
    }
}
