// Stand-in for the sensor-connection library's cycling power measurement helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: reads the
// instantaneous power (signed 16-bit watts after the flags) of the standard cycling power
// measurement and hands it to the app's listeners.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.Power;
import com.ralrevio.connector.capabilities.BikePower;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CapabilityData;
import com.ralrevio.connector.packets.Packet;

import java.util.concurrent.CopyOnWriteArraySet;

public class CPMM_Helper extends CharacteristicHelper implements BikePower {

    private static final class Data extends CapabilityData implements BikePower.Data {
        private final Power power;

        Data(long timeMs, Power power) {
            super(timeMs);
            this.power = power;
        }

        @Override
        public Power getPower() {
            return power;
        }
    }

    private final CopyOnWriteArraySet<BikePower.Listener> listeners = new CopyOnWriteArraySet<>();

    public CPMM_Helper(CharacteristicHelper.Observer observer) {
        super(observer);
    }

    @Override
    public void processPacket(Packet packet) {
        if (!isEnabled() || packet.getType() != Packet.Type.CPMM_Packet || packet.getData().length < 4) return;
        byte[] value = packet.getData();
        int watts = (short) ((value[2] & 0xFF) | ((value[3] & 0xFF) << 8));
        registerCapability(Capability.CapabilityType.BikePower);
        Data data = new Data(System.currentTimeMillis(), Power.fromWatts(watts));
        for (BikePower.Listener listener : listeners) listener.onBikePowerData(data);
    }

    @Override
    public void addListener(BikePower.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(BikePower.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void clearListeners() {
        listeners.clear();
    }
}
