// Stand-in for the sensor-connection library's Bluetooth LE connection parameters
// (com.ralrevio.connector.conn.connections.params), because no registry serves that library.
package com.ralrevio.connector.conn.connections.params;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;

import java.util.Collection;
import java.util.Collections;

public class BTLEConnectionParams extends ConnectionParams {

    private final BluetoothDevice bluetoothDevice;

    public BTLEConnectionParams(BluetoothDevice bluetoothDevice, String name, HardwareConnectorTypes.SensorType sensorType) {
        super(bluetoothDevice.getAddress(), name, sensorType);
        this.bluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public HardwareConnectorTypes.NetworkType getNetworkType() {
        return HardwareConnectorTypes.NetworkType.BTLE;
    }

    /**
     * A heart rate or power service tells what the device measures; a speed and cadence sensor
     * tells it only in its feature characteristic, read once connected.
     */
    @Override
    public Collection<Capability.CapabilityType> getCapabilities(Context context) {
        if (getSensorType() == HardwareConnectorTypes.SensorType.HEARTRATE) {
            return Collections.singletonList(Capability.CapabilityType.Heartrate);
        } else if (getSensorType() == HardwareConnectorTypes.SensorType.BIKE_POWER) {
            return Collections.singletonList(Capability.CapabilityType.BikePower);
        }
        return Collections.emptyList();
    }
}
