// Stand-in for the sensor-connection library's discovery listener
// (com.ralrevio.connector.listeners.discovery), because no registry serves that library.
package com.ralrevio.connector.listeners.discovery;

import com.ralrevio.connector.conn.connections.params.ConnectionParams;

public interface DiscoveryListener {

    void onDeviceDiscovered(ConnectionParams connectionParams);

    void onDiscoveredDeviceRssiChanged(ConnectionParams connectionParams, int rssi);

    void onDiscoveredDeviceLost(ConnectionParams connectionParams);
}
