/*
 * Adapts a BLE sensor to the shared connection status cycle through the HardwareConnector library.
 * The Context-based connect and disconnect do nothing and return false. A connection starts only
 * when connect(HardwareConnector) requests one with the device's connection parameters and this
 * class's listener. That listener translates library connection states and errors into
 * ConnectionStatus changes and notifications to the connection listener.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.sensors.enums.ConnectionStatus;
import com.galnenix.bikevo.lib.sensors.enums.SensorConnectionError;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.ralrevio.connector.HardwareConnector;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.SensorConnection;

public abstract class AbstractSensorBleMultiConnection<C extends ISensorCallback>
        extends AbstractSensorMultiConnection<BleDeviceSearchResult, C> {

    public AbstractSensorBleMultiConnection(BleDeviceSearchResult device) {
        super(device);
    }

    @Override
    public boolean connect(@NonNull Context context) {
        // Always false, and the status is left untouched; BLE connections go through
        // connect(HardwareConnector).
        return false;
    }

    @Override
    public boolean disconnect() {
        // Always false; nothing is released and the status does not change.
        return false;
    }

    public SensorConnection.Listener getSensorConnectionListener() {
        return sensorConnectionListener;
    }

    @Override
    public String getName() {
        // Falls back to "---" when no device was given.
        return device != null ? device.getDeviceName() : "---";
    }

    public void connect(@NonNull HardwareConnector mHardwareConnector) {
        // Unlike getName, this dereferences the device, so a null device throws
        // NullPointerException. There is no status guard here, so repeated calls issue repeated
        // requests.
        mHardwareConnector.requestSensorConnection(getDevice().getConnectionParams(), getSensorConnectionListener());
    }

    @Override
    public BleDeviceSearchResult getDevice() {
        return super.getDevice();
    }

    private final SensorConnection.Listener sensorConnectionListener = new SensorConnection.Listener() {
        @Override
        public void onNewCapabilityDetected(SensorConnection sensorConnection, Capability.CapabilityType capabilityType) {
            // Capabilities are only logged, not stored.
            Log.d("CAPABILITIES", "DETECTED :" + capabilityType);
        }

        @Override
        public void onSensorConnectionStateChanged(SensorConnection sensorConnection, HardwareConnectorEnums.SensorConnectionState sensorConnectionState) {
            // CONNECTING becomes PROGRESS, CONNECTED becomes CONNECTED plus a success
            // notification, and DISCONNECTED becomes WAIT without notifying. Any other state
            // leaves the status as it is.
            switch (sensorConnectionState) {
                case CONNECTING: {
                    setConnectionsStatus(ConnectionStatus.PROGRESS);
                    break;
                }
                case CONNECTED: {
                    setConnectionsStatus(ConnectionStatus.CONNECTED);
                    if (connectionListener != null)
                        connectionListener.onConnectionSuccess(null);
                    break;
                }
                case DISCONNECTED: {
                    setConnectionsStatus(ConnectionStatus.WAIT);
                    break;
                }
            }
        }

        @Override
        public void onSensorConnectionError(SensorConnection sensorConnection, HardwareConnectorEnums.SensorConnectionError sensorConnectionError) {
            // Every library error becomes GENERIC; the specific error value is not passed on.
            setConnectionsStatus(ConnectionStatus.ERROR);
            if (connectionListener != null)
                connectionListener.onConnectionError(SensorConnectionError.GENERIC, null);
        }
    };
}
