// Stand-in for the sensor-connection library's sensor connection
// (com.ralrevio.connector.conn.connections), because no registry serves that library.
package com.ralrevio.connector.conn.connections;

import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

public interface SensorConnection {

    interface Listener {
        void onSensorConnectionStateChanged(SensorConnection sensorConnection, HardwareConnectorEnums.SensorConnectionState state);

        void onSensorConnectionError(SensorConnection sensorConnection, HardwareConnectorEnums.SensorConnectionError error);

        void onNewCapabilityDetected(SensorConnection sensorConnection, Capability.CapabilityType capabilityType);
    }

    ConnectionParams getConnectionParams();

    void disconnect();
}
