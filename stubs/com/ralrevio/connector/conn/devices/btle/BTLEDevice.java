// Stand-in for the sensor-connection library's Bluetooth LE device
// (com.ralrevio.connector.conn.devices.btle), because no registry serves that library: the device a
// helper works for, by its connection parameters.
package com.ralrevio.connector.conn.devices.btle;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.BTLEConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.packets.Packet;

public class BTLEDevice {

    private final BTLEConnectionParams connectionParams;

    public BTLEDevice(Context context, BTLEConnectionParams connectionParams, BaseDevice.Observer observer) {
        this.connectionParams = connectionParams;
    }

    public BTLEConnectionParams getConnectionParams() {
        return connectionParams;
    }

    /** Refused: this device holds no link of its own (the app's GATT callback holds it). */
    public BTLEQueueResult queueWrite(BTLECharacteristic.Type type, byte[] data, Packet.Type packetType, int tag) {
        return new BTLEQueueResult(false);
    }
}
