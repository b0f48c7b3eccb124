// Stand-in for the sensor-connection library's control point helper base class
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: a helper
// that writes commands to its control point through the device.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEDevice;
import com.ralrevio.connector.conn.devices.btle.BTLEQueueResult;
import com.ralrevio.connector.packets.Packet;

public abstract class ControlPointHelper extends CharacteristicHelper {

    /** The device a control point helper writes through. */
    public interface Observer extends CharacteristicHelper.Observer {
        BTLEDevice getBtleDevice();
    }

    private final Observer observer;
    private final BTLECharacteristic.Type controlPointType;

    protected ControlPointHelper(Observer observer, BTLECharacteristic.Type controlPointType) {
        super(observer);
        this.observer = observer;
        this.controlPointType = controlPointType;
    }

    protected BTLEQueueResult executeWriteCommand(byte[] data, Packet.Type type) {
        return executeWriteCommand(data, type, 0);
    }

    protected BTLEQueueResult executeWriteCommand(byte[] data, Packet.Type type, int tag) {
        return observer.getBtleDevice().queueWrite(controlPointType, data, type, tag);
    }
}
