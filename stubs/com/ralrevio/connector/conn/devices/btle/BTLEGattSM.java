// Stand-in for the sensor-connection library's GATT state machine
// (com.ralrevio.connector.conn.devices.btle), because no registry serves that library. Here the
// app's own GATT callback holds the link and hands the characteristics and values it gets to the
// Parent; this machine keeps the commands the device queues for the link (notification settings,
// reads, writes) and the link state it is told.
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorCfg;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.packets.Packet;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BTLEGattSM {

    /** What the machine reports to its device. */
    public interface Parent {
        Context getContext();

        void onConnectedPoll(long nanos);

        boolean isDiscovering();

        void onCharacteristicChanged(BTLECharacteristic.Type characteristic, byte[] data);

        void onCharacteristicWrite(BTLECharacteristic.Type characteristic, boolean success);

        void onCharacteristicRead(BTLECharacteristic.Type characteristic, boolean success, byte[] data);

        void onSetNotifResult(BTLECharacteristic.Type characteristic, boolean success);

        void onCharacteristicsDiscovered(Set<BTLECharacteristic.Type> characteristics);

        void onReadRemoteRssi(int rssi);

        DiscoveryResult startDiscovery(DiscoveryListener listener);

        void stopDiscovery(DiscoveryListener listener);

        void onDeviceConnectionStateChanged(HardwareConnectorEnums.SensorConnectionState newState);

        void onDeviceError(HardwareConnectorEnums.SensorConnectionError error);
    }

    private static final class Write {
        final BTLECharacteristic.Type type;
        final byte[] data;
        final Packet.Type packetType;

        Write(BTLECharacteristic.Type type, byte[] data, Packet.Type packetType) {
            this.type = type;
            this.data = data;
            this.packetType = packetType;
        }
    }

    private final Parent parent;
    private final Logger logger;
    private final Map<BTLECharacteristic.Type, BTLECommandSetNotifType> notifications = new EnumMap<>(BTLECharacteristic.Type.class);
    private final List<BTLECharacteristic.Type> reads = new ArrayList<>();
    private final List<Write> writes = new ArrayList<>();
    private HardwareConnectorEnums.SensorConnectionState state = HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;

    public BTLEGattSM(Parent parent, HardwareConnectorCfg cfg, BluetoothDevice bluetoothDevice, String name) {
        this.parent = parent;
        this.logger = new Logger("BTLEGattSM-" + name);
    }

    public synchronized BTLEQueueResult queueSetNotif(BTLECharacteristic.Type type, BTLECommandSetNotifType notifType) {
        if (notifType == BTLECommandSetNotifType.DISABLE) {
            notifications.remove(type);
        } else {
            notifications.put(type, notifType);
        }
        logger.d("queueSetNotif", type, notifType);
        return new BTLEQueueResult(true);
    }

    public synchronized BTLEQueueResult queueRead(BTLECharacteristic.Type type) {
        reads.add(type);
        return new BTLEQueueResult(true);
    }

    public synchronized BTLEQueueResult queueWrite(BTLECharacteristic.Type type, byte[] data, Packet.Type packetType, int tag) {
        writes.add(new Write(type, data, packetType));
        return new BTLEQueueResult(true);
    }

    public synchronized boolean isPacketTypeQueued(Packet.Type type) {
        for (Write write : writes) {
            if (write.packetType == type) return true;
        }
        return false;
    }

    /** The characteristics with notifications or indications on. */
    public synchronized Set<BTLECharacteristic.Type> getAll() {
        return notifications.isEmpty() ? EnumSet.noneOf(BTLECharacteristic.Type.class) : EnumSet.copyOf(notifications.keySet());
    }

    /**
     * The characteristics this machine reads for the device: none, since the characteristics are
     * discovered and read by the app's own GATT callback.
     */
    public Set<BTLECharacteristic.Type> getReadableCharTypes() {
        return EnumSet.noneOf(BTLECharacteristic.Type.class);
    }

    public synchronized HardwareConnectorEnums.SensorConnectionState getSensorConnectionState() {
        return state;
    }

    public synchronized boolean isConnected() {
        return state.isConnected();
    }

    /** The link went down: queued commands are dropped and the parent told. */
    public void disconnect() {
        synchronized (this) {
            notifications.clear();
            reads.clear();
            writes.clear();
            if (state == HardwareConnectorEnums.SensorConnectionState.DISCONNECTED) return;
            state = HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
        }
        parent.onDeviceConnectionStateChanged(HardwareConnectorEnums.SensorConnectionState.DISCONNECTED);
    }

    public void interrupt(String tag) {
        logger.i("interrupt", tag);
    }

    public void setCharChangeImminent(String tag) {
        logger.i("setCharChangeImminent", tag);
    }
}
