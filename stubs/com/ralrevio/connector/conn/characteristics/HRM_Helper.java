// Stand-in for the sensor-connection library's heart rate measurement helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: reads the
// standard heart rate measurement (8 or 16-bit value, flag bit 0) and hands each value to the app's
// listeners.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CapabilityData;
import com.ralrevio.connector.capabilities.Heartrate;
import com.ralrevio.connector.packets.Packet;

import java.util.concurrent.CopyOnWriteArraySet;

public class HRM_Helper extends CharacteristicHelper implements Heartrate {

    private static final class Data extends CapabilityData implements Heartrate.Data {
        private final Rate heartrate;

        Data(long timeMs, Rate heartrate) {
            super(timeMs);
            this.heartrate = heartrate;
        }

        @Override
        public Rate getHeartrate() {
            return heartrate;
        }
    }

    private final CopyOnWriteArraySet<Heartrate.Listener> listeners = new CopyOnWriteArraySet<>();

    public HRM_Helper(CharacteristicHelper.Observer observer) {
        super(observer);
    }

    @Override
    public void processPacket(Packet packet) {
        if (!isEnabled() || packet.getType() != Packet.Type.HRM_Packet || packet.getData().length < 2) return;
        byte[] value = packet.getData();
        int bpm = (value[0] & 0x01) != 0 && value.length >= 3
                ? (value[1] & 0xFF) | ((value[2] & 0xFF) << 8)
                : value[1] & 0xFF;
        registerCapability(Capability.CapabilityType.Heartrate);
        Data data = new Data(System.currentTimeMillis(), Rate.fromEventsPerMinute(bpm));
        for (Heartrate.Listener listener : listeners) listener.onHeartrateData(data);
    }

    @Override
    public void addListener(Heartrate.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Heartrate.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void clearListeners() {
        listeners.clear();
    }
}
