package com.galnenix.bikevo.outdoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc;
import com.galnenix.bikevo.lib.sensors.OldSensorsTestSetup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import antplus.AntPlusStandIn;
import blestandin.BleStandInDevice;

/**
 * The start command's input for sensors and permissions (README), played through the BLE and
 * ANT+ stand-ins:
 * ble hr|csc|power|trainer ADDRESS NAME | ant hr|speed|cadence|power|trainer NUMBER NAME |
 * play ADDRESS|NUMBER VALUES... | off ADDRESS|NUMBER | permission grant|deny |
 * location LAT LON (the device's position) | orientation AZIMUTH PITCH ROLL (how the phone is held).
 * The phone hosting the start has Bluetooth, the ANT+ plugins, a back camera, a compass and an
 * accelerometer; the system creates and binds the manifest's services the app binds and creates
 * and starts those it starts.
 */
class SensorInput {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, Object> devices = new HashMap<>();
    private final Map<String, String> kinds = new HashMap<>();
    /** The values each played device sends at its next beat, the values last played and the step between the last two plays. */
    private final Map<String, String[]> playing = new HashMap<>();
    private final Map<String, String[]> played = new HashMap<>();
    private final Map<String, BigDecimal[]> steps = new HashMap<>();
    /** Each played device's one-second beat, its device the token. */
    private final Handler beat = new Handler(Looper.getMainLooper());
    private static final Map<String, ServiceController<? extends Service>> started = new HashMap<>();
    private static int starts;

    SensorInput() {
        // The phone's Bluetooth is on
        shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // Play services with the ANT+ plugins, Bluetooth LE, a back camera, a compass and an accelerometer
        OldSensorsTestSetup.installAntPlugins(RuntimeEnvironment.getApplication());
        // and a speaker: the app's sounds play
        OldSensorsTestSetup.playSounds();
        for (String feature : new String[]{PackageManager.FEATURE_BLUETOOTH, PackageManager.FEATURE_BLUETOOTH_LE, PackageManager.FEATURE_CAMERA,
                PackageManager.FEATURE_CAMERA_ANY, PackageManager.FEATURE_SENSOR_COMPASS, PackageManager.FEATURE_SENSOR_ACCELEROMETER}) {
            shadowOf(context.getPackageManager()).setSystemFeature(feature, true);
        }
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, camera);
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // A service the app binds is created and bound by the system (Robolectric's real binding)
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * The system's part in starting a service: the manifest's service an intent names is created
     * (once, until it stops itself) and handed the start. Services that only take binds (no
     * onStartCommand of their own) are left to the binding.
     */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null || info.serviceInfo == null) continue;
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            if (type.getMethod("onStartCommand", Intent.class, int.class, int.class).getDeclaringClass() == Service.class) continue;
            ServiceController<? extends Service> service = started.get(info.serviceInfo.name);
            if (service == null) started.put(info.serviceInfo.name, service = Robolectric.buildService(type, intent).create());
            service.withIntent(intent).startCommand(0, ++starts);
        }
        started.values().removeIf(service -> {
            if (!shadowOf(service.get()).isStoppedBySelf()) return false;
            service.destroy();
            return true;
        });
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
                String[] values = Arrays.copyOfRange(a, 2, a.length);
                play(devices.get(a[1]), kinds.get(a[1]), values);
                // the device goes on sending these values each second, as a sensor does, until new ones or off;
                // its counts and their times go on by the last played step, as a turning wheel's do
                if (!playing.containsKey(a[1])) beat.postDelayed(() -> replay(a[1]), devices.get(a[1]), 1000);
                String[] last = played.put(a[1], values);
                BigDecimal[] step = new BigDecimal[values.length];
                for (int i : counts(devices.get(a[1]), kinds.get(a[1]))) {
                    step[i] = last == null ? BigDecimal.ZERO : new BigDecimal(values[i]).subtract(new BigDecimal(last[i]));
                }
                steps.put(a[1], step);
                playing.put(a[1], values.clone());
                return true;
            case "off":
                playing.remove(a[1]);
                played.remove(a[1]);
                beat.removeCallbacksAndMessages(devices.get(a[1]));
                Object device = devices.get(a[1]);
                if (device instanceof BleStandInDevice) ((BleStandInDevice) device).switchOff();
                else ((AntPlusStandIn.SimulatedDevice) device).switchOff();
                return true;
            case "permission":
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request == null) throw new IllegalArgumentException("no permission request: " + String.join(" ", a));
                boolean grant = a[1].equals("grant");
                if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // the permission controller's answer, through the activity's own result dispatch to the
                // request it started (the activity's or a fragment's), which ends the pending request
                shadowOf(activity).receiveResult(activity.getPackageManager().buildRequestPermissionsIntent(request.requestedPermissions), Activity.RESULT_OK,
                        new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                return true;
            case "location":
                // the last fix the phone's GPS gave
                LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                Location here = new Location(LocationManager.GPS_PROVIDER);
                here.setLatitude(Double.parseDouble(a[1]));
                here.setLongitude(Double.parseDouble(a[2]));
                here.setAccuracy(5f);
                here.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(here);
                return true;
            case "orientation":
                orientation(Math.toRadians(Double.parseDouble(a[1])), Math.toRadians(Double.parseDouble(a[2])), Math.toRadians(Double.parseDouble(a[3])));
                return true;
            default:
                return false;
        }
    }

    private void replay(String device) {
        String[] values = playing.get(device);
        for (int i : counts(devices.get(device), kinds.get(device))) {
            values[i] = new BigDecimal(values[i]).add(steps.get(device)[i]).toPlainString();
        }
        play(devices.get(device), kinds.get(device), values);
        beat.postDelayed(() -> replay(device), devices.get(device), 1000);
    }

    /**
     * The positions of the values that count up (revolutions, wheel ticks and their times):
     * BLE csc all four, BLE power CRANK_REVS CRANK_TIME, ANT+ speed and cadence REVS SECONDS,
     * ANT+ trainer WHEEL_TICKS SECONDS.
     */
    private static int[] counts(Object device, String kind) {
        if (device instanceof BleStandInDevice) return "csc".equals(kind) ? new int[]{0, 1, 2, 3} : "power".equals(kind) ? new int[]{1, 2} : new int[0];
        if (device instanceof AntPlusStandIn.SpeedSensor || device instanceof AntPlusStandIn.CadenceSensor) return new int[]{0, 1};
        return device instanceof AntPlusStandIn.FitnessEquipment ? new int[]{2, 3} : new int[0];
    }

    /**
     * The accelerometer and compass readings of a phone held upright, its back camera towards
     * azimuth (from magnetic north, clockwise), tilted up by pitch and turned by roll about the
     * camera's axis: the world's gravity and magnetic field (north and down) seen in the phone's frame.
     */
    private void orientation(double azimuth, double pitch, double roll) {
        double[][] phone = times(times(rotation(2, -azimuth), rotation(0, Math.PI / 2 + pitch)), rotation(2, roll));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sense(sensors, Sensor.TYPE_ACCELEROMETER, phone, new double[]{0, 0, SensorManager.GRAVITY_EARTH});
        sense(sensors, Sensor.TYPE_MAGNETIC_FIELD, phone, new double[]{0, 22, -42});
    }

    private static void sense(SensorManager sensors, int type, double[][] phone, double[] world) {
        float[] values = new float[3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) values[i] += (float) (phone[j][i] * world[j]);
        }
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type))
                .setValues(values).setTimestamp(System.nanoTime()).build());
    }

    /** The rotation by angle about the x (0), y (1) or z (2) axis. */
    private static double[][] rotation(int axis, double angle) {
        double[][] r = new double[3][3];
        int u = (axis + 1) % 3, v = (axis + 2) % 3;
        r[axis][axis] = 1;
        r[u][u] = Math.cos(angle);
        r[v][v] = Math.cos(angle);
        r[u][v] = -Math.sin(angle);
        r[v][u] = Math.sin(angle);
        return r;
    }

    private static double[][] times(double[][] a, double[][] b) {
        double[][] c = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) c[i][j] += a[i][k] * b[k][j];
            }
        }
        return c;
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
