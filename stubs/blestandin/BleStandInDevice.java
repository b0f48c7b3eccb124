/* Stand-in for a BLE sensor or trainer, because the host (Robolectric) has no Bluetooth radio:
 * it advertises through Robolectric's Bluetooth LE scanner shadow, offers its GATT services to the
 * app's connection and plays the standard notifications (heart rate, cycling speed and cadence,
 * cycling power, fitness machine) from the values it is given. What the app writes to it is kept
 * as bytes, and a fitness machine answers its control point as the FTMS profile says. */
package blestandin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BleStandInDevice {

    public static final UUID HEART_RATE_SERVICE = uuid16(0x180D);
    public static final UUID HEART_RATE_MEASUREMENT = uuid16(0x2A37);
    public static final UUID SPEED_CADENCE_SERVICE = uuid16(0x1816);
    public static final UUID CSC_MEASUREMENT = uuid16(0x2A5B);
    public static final UUID CSC_FEATURE = uuid16(0x2A5C);
    public static final UUID POWER_SERVICE = uuid16(0x1818);
    public static final UUID POWER_MEASUREMENT = uuid16(0x2A63);
    public static final UUID POWER_FEATURE = uuid16(0x2A65);
    public static final UUID FITNESS_MACHINE_SERVICE = uuid16(0x1826);
    public static final UUID FITNESS_MACHINE_FEATURE = uuid16(0x2ACC);
    public static final UUID INDOOR_BIKE_DATA = uuid16(0x2AD2);
    public static final UUID SUPPORTED_RESISTANCE_LEVEL_RANGE = uuid16(0x2AD6);
    public static final UUID SUPPORTED_POWER_RANGE = uuid16(0x2AD8);
    public static final UUID FITNESS_MACHINE_CONTROL_POINT = uuid16(0x2AD9);
    public static final UUID FITNESS_MACHINE_STATUS = uuid16(0x2ADA);
    private static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION = uuid16(0x2902);

    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    private static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    private static final int INDICATE = BluetoothGattCharacteristic.PROPERTY_INDICATE;
    private static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE;

    public final String address;
    public final String name;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final List<byte[]> controlPointWrites = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;

    private boolean hasControl = false;
    private Integer targetPower = null;

    public BleStandInDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /* ----------------------------------------------------------------------------------------- */
    // The services it offers
    /* ----------------------------------------------------------------------------------------- */

    public BleStandInDevice withHeartRate() {
        BluetoothGattService service = new BluetoothGattService(HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic(HEART_RATE_MEASUREMENT, NOTIFY));
        services.add(service);
        return this;
    }

    /** A speed and cadence sensor, with wheel and/or crank revolution data. */
    public BleStandInDevice withSpeedCadence(boolean wheel, boolean crank) {
        BluetoothGattService service = new BluetoothGattService(SPEED_CADENCE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic(CSC_MEASUREMENT, NOTIFY));
        BluetoothGattCharacteristic feature = characteristic(CSC_FEATURE, READ);
        feature.setValue(uint16((wheel ? 0x01 : 0) | (crank ? 0x02 : 0)));
        service.addCharacteristic(feature);
        services.add(service);
        return this;
    }

    /** A power meter that also sends crank revolution data. */
    public BleStandInDevice withPower() {
        BluetoothGattService service = new BluetoothGattService(POWER_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic(POWER_MEASUREMENT, NOTIFY));
        BluetoothGattCharacteristic feature = characteristic(POWER_FEATURE, READ);
        feature.setValue(concat(uint16(0x08), uint16(0)));
        service.addCharacteristic(feature);
        services.add(service);
        return this;
    }

    /**
     * An FTMS indoor bike (trainer) that takes target power, resistance level and inclination,
     * with the power range [minPower, maxPower] W and the resistance levels [minLevel, maxLevel].
     */
    public BleStandInDevice withFitnessMachine(int minPower, int maxPower, double minLevel, double maxLevel) {
        BluetoothGattService service = new BluetoothGattService(FITNESS_MACHINE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic feature = characteristic(FITNESS_MACHINE_FEATURE, READ);
        int machineFeatures = (1 << 1) | (1 << 7) | (1 << 10) | (1 << 14);
        int targetSettings = (1 << 1) | (1 << 2) | (1 << 3);
        feature.setValue(concat(uint32(machineFeatures), uint32(targetSettings)));
        service.addCharacteristic(feature);
        service.addCharacteristic(characteristic(INDOOR_BIKE_DATA, NOTIFY));
        BluetoothGattCharacteristic powerRange = characteristic(SUPPORTED_POWER_RANGE, READ);
        powerRange.setValue(concat(uint16(minPower), uint16(maxPower), uint16(1)));
        service.addCharacteristic(powerRange);
        BluetoothGattCharacteristic levelRange = characteristic(SUPPORTED_RESISTANCE_LEVEL_RANGE, READ);
        levelRange.setValue(concat(uint16((int) Math.round(minLevel * 10)), uint16((int) Math.round(maxLevel * 10)), uint16(10)));
        service.addCharacteristic(levelRange);
        service.addCharacteristic(characteristic(FITNESS_MACHINE_CONTROL_POINT, WRITE | INDICATE));
        service.addCharacteristic(characteristic(FITNESS_MACHINE_STATUS, NOTIFY));
        services.add(service);
        return this;
    }

    /* ----------------------------------------------------------------------------------------- */
    // Advertising and connection
    /* ----------------------------------------------------------------------------------------- */

    /** Starts advertising: a scan running now or started later finds it. */
    public void advertise(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);
        // Every advertisement reports a fixed RSSI of -60 dBm and is made once per advertise call,
        // whereas a real advertiser repeats its packets and its signal strength varies.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -60, System.nanoTime());
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() == null) continue;
            boolean matches = scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters()) matches |= filter.matches(result);
            // A scan that is already running gets the result once, always as
            // CALLBACK_TYPE_ALL_MATCHES whatever callback type its ScanSettings asked for, which a
            // real scanner would honour.
            if (matches) scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The device goes away: a connected app sees the link drop. */
    public void switchOff() {
        if (gatt == null) return;
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        shadowGatt.notifyDisconnection(address);
        gatt = null;
    }

    public boolean isConnected() {
        return gatt != null;
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & (NOTIFY | INDICATE)) != 0) shadowGatt.allowCharacteristicNotification(c);
                BluetoothGattDescriptor cccd = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION);
                if (cccd != null) cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
        }
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new DeviceSide(appCallback));
        // The link comes up a moment later, as a radio's does
        handler.post(() -> shadowGatt.notifyConnection(address));
    }

    /** Sees what the app writes, then hands every event on to the app. */
    private class DeviceSide extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        DeviceSide(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) gatt = null;
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        // A read's answer comes back over the air a moment after the request, as a radio's does.
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            handler.post(() -> app.onCharacteristicRead(g, c, value, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> app.onCharacteristicRead(g, c, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (FITNESS_MACHINE_CONTROL_POINT.equals(c.getUuid())) onControlPoint(c.getValue().clone());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // answered later, as the radio does: the app starts its next write from this callback
            handler.post(() -> app.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            handler.post(() -> app.onReadRemoteRssi(g, rssi, status));
        }
    }

    /* ----------------------------------------------------------------------------------------- */
    // What it plays
    /* ----------------------------------------------------------------------------------------- */

    /** A heart rate measurement: 8-bit below 256 bpm, else 16-bit (flag bit 0). */
    public void playHeartRate(int bpm) {
        byte[] value = bpm < 256 ? new byte[]{0x00, (byte) bpm} : concat(new byte[]{0x01}, uint16(bpm));
        send(HEART_RATE_MEASUREMENT, value);
    }

    /**
     * A CSC measurement with the cumulative wheel revolutions (32 bit) and crank revolutions
     * (16 bit) and the times of their last event in 1/1024 s (16 bit); null leaves a part out.
     */
    public void playSpeedCadence(Long wheelRevolutions, Integer wheelEventTime, Integer crankRevolutions, Integer crankEventTime) {
        int flags = (wheelRevolutions != null ? 0x01 : 0) | (crankRevolutions != null ? 0x02 : 0);
        byte[] value = new byte[]{(byte) flags};
        if (wheelRevolutions != null) value = concat(value, uint32(wheelRevolutions.intValue()), uint16(wheelEventTime));
        if (crankRevolutions != null) value = concat(value, uint16(crankRevolutions), uint16(crankEventTime));
        send(CSC_MEASUREMENT, value);
    }

    /** A cycling power measurement with the crank revolutions and the time of the last one. */
    public void playPower(int watts, int crankRevolutions, int crankEventTime) {
        send(POWER_MEASUREMENT, concat(uint16(0x20), uint16(watts), uint16(crankRevolutions), uint16(crankEventTime)));
    }

    /**
     * Indoor bike data: speed in km/h (0.01), cadence in rpm (0.5), power in W and, when not
     * null, the heart rate.
     */
    public void playIndoorBike(double speedKmh, double cadenceRpm, int watts, Integer heartRate) {
        int flags = (1 << 2) | (1 << 6) | (heartRate != null ? 1 << 9 : 0);
        byte[] value = concat(uint16(flags), uint16((int) Math.round(speedKmh * 100)), uint16((int) Math.round(cadenceRpm * 2)), uint16(watts));
        if (heartRate != null) value = concat(value, new byte[]{heartRate.byteValue()});
        send(INDOOR_BIKE_DATA, value);
    }

    /** Sends [value] when the app subscribed the characteristic, as a sensor does. */
    private void send(UUID characteristicUuid, byte[] value) {
        BluetoothGattCharacteristic c = find(characteristicUuid);
        if (c == null || gatt == null || !subscribed(c)) return;
        c.setValue(value);
        // The app's callback runs at once, inside the play call and on the caller's thread,
        // whereas Android delivers a notification later, on a Bluetooth binder thread.
        appCallback.onCharacteristicChanged(gatt, c, value);
    }

    private boolean subscribed(BluetoothGattCharacteristic c) {
        BluetoothGattDescriptor cccd = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION);
        return cccd != null && cccd.getValue() != null && !Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
    }

    /* ----------------------------------------------------------------------------------------- */
    // Fitness machine control point
    /* ----------------------------------------------------------------------------------------- */

    /** The op code, then the parameters; answered by an indication [0x80, op code, result]. */
    private void onControlPoint(byte[] value) {
        controlPointWrites.add(value);
        int opCode = value[0] & 0xFF;
        int result = 0x01;
        byte[] status = null;
        if (opCode == 0x00) {
            hasControl = true;
        } else if (!hasControl) {
            result = 0x05;
        } else if (opCode == 0x01) {
            targetPower = null;
            status = new byte[]{0x01};
        } else if (opCode == 0x05 && value.length >= 3) {
            // Any target power is accepted and stored, but the power that playIndoorBike plays
            // does not follow it, unlike a trainer, which drives its load toward the target.
            targetPower = (int) (short) ((value[1] & 0xFF) | (value[2] << 8));
            status = new byte[]{0x08, value[1], value[2]};
        } else if (opCode == 0x04 && value.length >= 2) {
            // Resistance level and inclination targets are acknowledged and echoed in the status,
            // but nothing is stored or changed, while a real trainer applies them.
            status = new byte[]{0x07, value[1]};
        } else if (opCode == 0x03 && value.length >= 3) {
            status = new byte[]{0x06, value[1], value[2]};
        } else {
            result = 0x02;
        }
        // The answer goes through send, so it is dropped when the app has not enabled indications
        // on the control point, yet the write has still taken effect; an FTMS server refuses such
        // a write with an error instead.
        send(FITNESS_MACHINE_CONTROL_POINT, new byte[]{(byte) 0x80, (byte) opCode, (byte) result});
        if (status != null) send(FITNESS_MACHINE_STATUS, status);
    }

    /** Every value the app wrote to the control point, in order. */
    public List<byte[]> getControlPointWrites() {
        return controlPointWrites;
    }

    public Integer getTargetPower() {
        return targetPower;
    }

    /* ----------------------------------------------------------------------------------------- */
    // Bytes
    /* ----------------------------------------------------------------------------------------- */

    private BluetoothGattCharacteristic find(UUID uuid) {
        for (BluetoothGattService service : services) {
            BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
            if (c != null) return c;
        }
        return null;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        int permissions = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, permissions);
        if ((properties & (NOTIFY | INDICATE)) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return c;
    }

    /** Flags, the 16-bit UUIDs of its services and its complete name. */
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(1 + 2 * services.size());
        out.write(0x03);
        for (BluetoothGattService service : services) {
            int uuid16 = (int) ((service.getUuid().getMostSignificantBits() >> 32) & 0xFFFF);
            out.write(uuid16 & 0xFF);
            out.write(uuid16 >> 8);
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(1 + nameBytes.length);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    private static UUID uuid16(int value) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
    }

    private static byte[] uint16(int value) {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    private static byte[] uint32(int value) {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF), (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
