package com.galnenix.bikevo.outdoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import antplus.AntPlusStandIn;
import blestandin.BleStandInDevice;

/**
 * The start command's input for sensors and permissions (README), played through the BLE and
 * ANT+ stand-ins:
 * ble hr|csc|power|trainer ADDRESS NAME | ant hr|speed|cadence|power|trainer NUMBER NAME |
 * play ADDRESS|NUMBER VALUES... | off ADDRESS|NUMBER | permission grant|deny.
 */
class SensorInput {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, Object> devices = new HashMap<>();
    private final Map<String, String> kinds = new HashMap<>();

    SensorInput() {
        // The phone's Bluetooth is on
        shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    /** Plays [action]; false when it is not a sensor or permission action. */
    boolean act(Activity activity, String action) {
        String[] a = action.split(" ");
        switch (a[0]) {
            case "ble":
                ble(a[1], a[2], String.join(" ", Arrays.copyOfRange(a, 3, a.length)));
                return true;
            case "ant":
                ant(a[1], Integer.parseInt(a[2]), String.join(" ", Arrays.copyOfRange(a, 3, a.length)));
                return true;
            case "play":
                play(devices.get(a[1]), kinds.get(a[1]), Arrays.copyOfRange(a, 2, a.length));
                return true;
            case "off":
                Object device = devices.get(a[1]);
                if (device instanceof BleStandInDevice) ((BleStandInDevice) device).switchOff();
                else ((AntPlusStandIn.SimulatedDevice) device).switchOff();
                return true;
            case "permission":
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                boolean grant = a[1].equals("grant");
                if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                return true;
            default:
                return false;
        }
    }

    private void ble(String kind, String address, String name) {
        BleStandInDevice device = new BleStandInDevice(address, name);
        switch (kind) {
            case "hr": device.withHeartRate(); break;
            case "csc": device.withSpeedCadence(true, true); break;
            case "power": device.withPower(); break;
            case "trainer": device.withFitnessMachine(0, 2000, 0.0, 20.0); break;
            default: throw new IllegalArgumentException("no BLE stand-in " + kind);
        }
        device.advertise(context);
        devices.put(address, device);
        kinds.put(address, kind);
    }

    private void ant(String kind, int number, String name) {
        Object device;
        switch (kind) {
            case "hr": device = AntPlusStandIn.addHeartRateMonitor(number, name); break;
            case "speed": device = AntPlusStandIn.addSpeedSensor(number, name); break;
            case "cadence": device = AntPlusStandIn.addCadenceSensor(number, name); break;
            case "power": device = AntPlusStandIn.addPowerMeter(number, name); break;
            case "trainer": device = AntPlusStandIn.addFitnessEquipment(number, name, AntPlusFitnessEquipmentPcc.EquipmentType.TRAINER); break;
            default: throw new IllegalArgumentException("no ANT+ stand-in " + kind);
        }
        devices.put(String.valueOf(number), device);
    }

    /**
     * BLE: hr BPM | csc WHEEL_REVS WHEEL_TIME CRANK_REVS CRANK_TIME (1/1024 s) |
     * power WATTS CRANK_REVS CRANK_TIME | trainer KMH RPM WATTS [BPM].
     * ANT+: hr BPM | speed and cadence REVS SECONDS | power WATTS RPM | trainer WATTS RPM TICKS SECONDS.
     */
    private void play(Object device, String kind, String[] v) {
        if (device instanceof BleStandInDevice) {
            BleStandInDevice ble = (BleStandInDevice) device;
            switch (kind) {
                case "hr": ble.playHeartRate(Integer.parseInt(v[0])); break;
                case "csc": ble.playSpeedCadence(Long.parseLong(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3])); break;
                case "power": ble.playPower(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2])); break;
                default: ble.playIndoorBike(Double.parseDouble(v[0]), Double.parseDouble(v[1]), Integer.parseInt(v[2]), v.length > 3 ? Integer.valueOf(v[3]) : null);
            }
        } else if (device instanceof AntPlusStandIn.HeartRateMonitor) {
            ((AntPlusStandIn.HeartRateMonitor) device).play(Integer.parseInt(v[0]));
        } else if (device instanceof AntPlusStandIn.SpeedSensor) {
            ((AntPlusStandIn.SpeedSensor) device).play(Long.parseLong(v[0]), Double.parseDouble(v[1]));
        } else if (device instanceof AntPlusStandIn.CadenceSensor) {
            ((AntPlusStandIn.CadenceSensor) device).play(Long.parseLong(v[0]), Double.parseDouble(v[1]));
        } else if (device instanceof AntPlusStandIn.PowerMeter) {
            ((AntPlusStandIn.PowerMeter) device).play(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
        } else if (device instanceof AntPlusStandIn.FitnessEquipment) {
            ((AntPlusStandIn.FitnessEquipment) device).play(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Long.parseLong(v[2]), Double.parseDouble(v[3]));
        } else {
            throw new IllegalArgumentException("no device to play");
        }
    }
}
