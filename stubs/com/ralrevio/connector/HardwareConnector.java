// Stand-in for the sensor-connection library's hardware connector (com.ralrevio.connector), because
// no registry serves that library: it finds Bluetooth LE sensors with the phone's LE scanner
// (whatever advertises the heart rate, speed and cadence, power or fitness machine service) and
// reports them as connection parameters; a requested connection is a GATT link whose state it
// reports. ANT+ devices are found by the app through the ANT+ plugin, not here.
package com.ralrevio.connector;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class HardwareConnector {

    public interface Listener {
        void onHardwareConnectorStateChanged(HardwareConnectorTypes.NetworkType networkType, HardwareConnectorEnums.HardwareConnectorState state);

        void onFirmwareUpdateRequired(SensorConnection sensorConnection, String currentVersion, String requiredVersion);
    }

    /** The standard service each sensor type advertises, in the order they are recognised. */
    private static final Object[][] SERVICES = {
            {uuid16(0x180D), HardwareConnectorTypes.SensorType.HEARTRATE},
            {uuid16(0x1818), HardwareConnectorTypes.SensorType.BIKE_POWER},
            {uuid16(0x1826), HardwareConnectorTypes.SensorType.FITNESS_EQUIP},
            {uuid16(0x1816), HardwareConnectorTypes.SensorType.BIKE_SPEED_CADENCE},
    };

    private final Context context;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DiscoveryListener> discoveryListeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectionParams> discovered = new LinkedHashMap<>();
    private final List<GattConnection> connections = new ArrayList<>();
    private BluetoothLeScanner scanner;
    private boolean shutdown;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onFound(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) onFound(result);
        }
    };

    public HardwareConnector(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        final HardwareConnectorEnums.HardwareConnectorState state = btleState();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!shutdown) HardwareConnector.this.listener.onHardwareConnectorStateChanged(HardwareConnectorTypes.NetworkType.BTLE, state);
            }
        });
    }

    public boolean isDiscovering(HardwareConnectorTypes.NetworkType networkType) {
        return networkType == HardwareConnectorTypes.NetworkType.BTLE && scanner != null;
    }

    /** Starts a Bluetooth LE scan (other networks are not searched here). */
    public DiscoveryResult startDiscovery(DiscoveryListener discoveryListener, HardwareConnectorTypes.NetworkType... networkTypes) {
        DiscoveryResult result = new DiscoveryResult();
        // a new listener hears of the devices found before; those the scan finds now reach it through onFound
        List<ConnectionParams> known = new ArrayList<>();
        if (!discoveryListeners.contains(discoveryListener)) {
            known.addAll(discovered.values());
            discoveryListeners.add(discoveryListener);
        }
        for (HardwareConnectorTypes.NetworkType networkType : networkTypes) {
            if (networkType != HardwareConnectorTypes.NetworkType.BTLE) continue;
            if (scanner == null && btleState() == HardwareConnectorEnums.HardwareConnectorState.HARDWARE_READY) {
                scanner = adapter().getBluetoothLeScanner();
                scanner.startScan(scanCallback);
            }
            if (scanner != null) {
                result.setStarted(networkType);
                for (ConnectionParams params : known) discoveryListener.onDeviceDiscovered(params);
            }
        }
        return result;
    }

    public void stopDiscovery(DiscoveryListener discoveryListener) {
        discoveryListeners.remove(discoveryListener);
        if (discoveryListeners.isEmpty() && scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    /** Opens a GATT link to the device and reports its states to the listener. */
    public SensorConnection requestSensorConnection(ConnectionParams params, SensorConnection.Listener connectionListener) {
        GattConnection connection = new GattConnection((BTLEConnectionParams) params, connectionListener);
        connections.add(connection);
        connection.connect();
        return connection;
    }

    public void disconnectAllSensors() {
        for (GattConnection connection : new ArrayList<>(connections)) connection.disconnect();
    }

    public void shutdown() {
        shutdown = true;
        discoveryListeners.clear();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
        disconnectAllSensors();
    }

    private void onFound(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        HardwareConnectorTypes.SensorType sensorType = sensorType(result);
        if (sensorType == null) return;
        ConnectionParams params = discovered.get(device.getAddress());
        if (params == null) {
            String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                    ? result.getScanRecord().getDeviceName() : device.getName();
            params = new BTLEConnectionParams(device, name, sensorType);
            params.setRssi(result.getRssi());
            discovered.put(device.getAddress(), params);
            for (DiscoveryListener discoveryListener : discoveryListeners) discoveryListener.onDeviceDiscovered(params);
        } else if (params.getRssi() != result.getRssi()) {
            params.setRssi(result.getRssi());
            for (DiscoveryListener discoveryListener : discoveryListeners) discoveryListener.onDiscoveredDeviceRssiChanged(params, result.getRssi());
        }
    }

    private static HardwareConnectorTypes.SensorType sensorType(ScanResult result) {
        if (result.getScanRecord() == null || result.getScanRecord().getServiceUuids() == null) return null;
        List<ParcelUuid> uuids = result.getScanRecord().getServiceUuids();
        for (Object[] service : SERVICES) {
            if (uuids.contains(new ParcelUuid((UUID) service[0]))) return (HardwareConnectorTypes.SensorType) service[1];
        }
        return null;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    private HardwareConnectorEnums.HardwareConnectorState btleState() {
        BluetoothAdapter adapter = adapter();
        if (adapter == null) return HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_SUPPORTED;
        return adapter.isEnabled() ? HardwareConnectorEnums.HardwareConnectorState.HARDWARE_READY
                : HardwareConnectorEnums.HardwareConnectorState.HARDWARE_NOT_ENABLED;
    }

    private static UUID uuid16(int value) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
    }

    /** A GATT link: its states go to the listener, and the advertised capabilities once connected. */
    private final class GattConnection extends BluetoothGattCallback implements SensorConnection {
        private final BTLEConnectionParams params;
        private final SensorConnection.Listener connectionListener;
        private BluetoothGatt gatt;

        GattConnection(BTLEConnectionParams params, SensorConnection.Listener connectionListener) {
            this.params = params;
            this.connectionListener = connectionListener;
        }

        void connect() {
            connectionListener.onSensorConnectionStateChanged(this, HardwareConnectorEnums.SensorConnectionState.CONNECTING);
            gatt = params.getBluetoothDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                connectionListener.onSensorConnectionError(this, HardwareConnectorEnums.SensorConnectionError.BTLE_CONNECTION_FAILED);
            }
        }

        @Override
        public ConnectionParams getConnectionParams() {
            return params;
        }

        @Override
        public void disconnect() {
            connections.remove(this);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HardwareConnectorEnums.SensorConnectionState state = HardwareConnectorEnums.SensorConnectionState.fromCode(newState);
                    if (state == null) return;
                    connectionListener.onSensorConnectionStateChanged(GattConnection.this, state);
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        for (Capability.CapabilityType type : params.getCapabilities(context)) {
                            connectionListener.onNewCapabilityDetected(GattConnection.this, type);
                        }
                    }
                }
            });
        }
    }
}
