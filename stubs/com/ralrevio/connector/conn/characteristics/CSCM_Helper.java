// Stand-in for the sensor-connection library's cycling speed and cadence measurement helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: reads the
// cumulative wheel (32-bit) and crank (16-bit) revolutions with the times of their last events
// (1/1024 s, 16-bit, rolling over), works out the wheel's and the crank's speed from two
// measurements and hands them to the app's listeners.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.AngularSpeed;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.CapabilityData;
import com.ralrevio.connector.capabilities.CrankRevs;
import com.ralrevio.connector.capabilities.WheelRevs;
import com.ralrevio.connector.packets.Packet;

import java.util.concurrent.CopyOnWriteArraySet;

public class CSCM_Helper extends CharacteristicHelper implements CrankRevs, WheelRevs {

    private static final class WheelData extends CapabilityData implements WheelRevs.Data {
        private final long wheelRevs;
        private final AngularSpeed wheelSpeed;
        private final long accumulatedRevs;
        private final long accumulationMs;

        WheelData(long timeMs, long wheelRevs, AngularSpeed wheelSpeed, long accumulatedRevs, long accumulationMs) {
            super(timeMs);
            this.wheelRevs = wheelRevs;
            this.wheelSpeed = wheelSpeed;
            this.accumulatedRevs = accumulatedRevs;
            this.accumulationMs = accumulationMs;
        }

        @Override
        public long getWheelRevs() {
            return wheelRevs;
        }

        @Override
        public AngularSpeed getWheelSpeed() {
            return wheelSpeed;
        }

        @Override
        public long getAccumulatedWheelRevs() {
            return accumulatedRevs;
        }

        @Override
        public long getAccumWheelRevs() {
            return accumulatedRevs;
        }

        @Override
        public long getAccumulationPeriodMs() {
            return accumulationMs;
        }

        @Override
        public TimePeriod getAccumulationPeriod() {
            return TimePeriod.fromMs(accumulationMs);
        }

        @Override
        public TimePeriod getAccumWheelRevsPeriod() {
            return TimePeriod.fromMs(accumulationMs);
        }

        @Override
        public long getDeviceTimeMs() {
            return accumulationMs;
        }
    }

    private static final class CrankData extends CapabilityData implements CrankRevs.Data {
        private final AngularSpeed crankSpeed;

        CrankData(long timeMs, AngularSpeed crankSpeed) {
            super(timeMs);
            this.crankSpeed = crankSpeed;
        }

        @Override
        public AngularSpeed getCrankSpeed() {
            return crankSpeed;
        }
    }

    private final CopyOnWriteArraySet<WheelRevs.Listener> wheelListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<CrankRevs.Listener> crankListeners = new CopyOnWriteArraySet<>();

    private long lastWheelRevs = -1;
    private int lastWheelTime;
    private long accumulatedWheelRevs;
    private long accumulatedWheelTicks;
    private int lastCrankRevs = -1;
    private int lastCrankTime;

    public CSCM_Helper(CharacteristicHelper.Observer observer) {
        super(observer);
    }

    @Override
    public void processPacket(Packet packet) {
        if (!isEnabled() || packet.getType() != Packet.Type.CSCM_Packet || packet.getData().length < 1) return;
        byte[] value = packet.getData();
        long now = System.currentTimeMillis();
        int flags = value[0] & 0xFF;
        int offset = 1;
        if ((flags & 0x01) != 0 && value.length >= offset + 6) {
            long revs = uint32(value, offset);
            int time = uint16(value, offset + 4);
            offset += 6;
            AngularSpeed speed = AngularSpeed.ZERO;
            if (lastWheelRevs >= 0) {
                long deltaRevs = (revs - lastWheelRevs) & 0xFFFFFFFFL;
                int deltaTicks = (time - lastWheelTime) & 0xFFFF;
                accumulatedWheelRevs += deltaRevs;
                accumulatedWheelTicks += deltaTicks;
                if (deltaTicks > 0) speed = AngularSpeed.fromRpm(deltaRevs * 1024d * 60d / deltaTicks);
            }
            lastWheelRevs = revs;
            lastWheelTime = time;
            registerCapability(Capability.CapabilityType.WheelRevs);
            WheelData data = new WheelData(now, revs, speed, accumulatedWheelRevs, accumulatedWheelTicks * 1000 / 1024);
            for (WheelRevs.Listener listener : wheelListeners) listener.onWheelRevsData(data);
        }
        if ((flags & 0x02) != 0 && value.length >= offset + 4) {
            int revs = uint16(value, offset);
            int time = uint16(value, offset + 2);
            AngularSpeed speed = AngularSpeed.ZERO;
            if (lastCrankRevs >= 0) {
                int deltaRevs = (revs - lastCrankRevs) & 0xFFFF;
                int deltaTicks = (time - lastCrankTime) & 0xFFFF;
                if (deltaTicks > 0) speed = AngularSpeed.fromRpm(deltaRevs * 1024d * 60d / deltaTicks);
            }
            lastCrankRevs = revs;
            lastCrankTime = time;
            registerCapability(Capability.CapabilityType.CrankRevs);
            CrankData data = new CrankData(now, speed);
            for (CrankRevs.Listener listener : crankListeners) listener.onCrankRevsData(data);
        }
    }

    @Override
    public void addListener(WheelRevs.Listener listener) {
        wheelListeners.add(listener);
    }

    @Override
    public void removeListener(WheelRevs.Listener listener) {
        wheelListeners.remove(listener);
    }

    @Override
    public void addListener(CrankRevs.Listener listener) {
        crankListeners.add(listener);
    }

    @Override
    public void removeListener(CrankRevs.Listener listener) {
        crankListeners.remove(listener);
    }

    @Override
    protected void clearListeners() {
        wheelListeners.clear();
        crankListeners.clear();
    }

    private static int uint16(byte[] value, int offset) {
        return (value[offset] & 0xFF) | ((value[offset + 1] & 0xFF) << 8);
    }

    private static long uint32(byte[] value, int offset) {
        return uint16(value, offset) | ((long) uint16(value, offset + 2) << 16);
    }
}
