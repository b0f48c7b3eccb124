/*
 * Turns battery events from an ANT+ plugin connection into BatteryStatePacket objects handed to
 * the subclass's processPacket. The receiver maps each event's status and battery id to a level
 * and a SensorComponent, records them in per-component maps, and builds the packet from all
 * components seen so far, not just the one reporting. Those maps are only touched while
 * synchronized on mustLock. No events arrive until registerForBatteryUpdates subscribes the
 * receiver. It skips subscription when the sensor type cannot have a battery capability or the
 * connection is not an AntPlusCommonPcc.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.ReadOnlyHashMap;
import com.ralrevio.connector.capabilities.Battery;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.SensorComponent;
import com.ralrevio.connector.conn.connections.params.ANTSensorType;
import com.ralrevio.connector.packets.batt.BatteryStatePacket;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

abstract class ANTReceiverBatteryStatus {

    @NonNull
    private final ANTSensorType mANTSensorType;

    /**
     * Holds the maps that are read or written only inside synchronized (mustLock).
     */
    @NonNull
    private final MustLock mustLock = new MustLock();

    private static class MustLock {
        @NonNull
        final Map<SensorComponent, Battery.BatteryLevel> componentBatteryLevels = new HashMap<>();

        /**
         * Can hold fewer entries than the level map because a voltage is stored only when the
         * event carries one; a component keeps its last stored voltage when a later event has
         * none.
         */
        final Map<SensorComponent, Float> componentBatteryVoltages = new HashMap<>();
    }

    @NonNull
    private final AntPlusCommonPcc.IBatteryStatusReceiver mBatteryStatusReceiver = new AntPlusCommonPcc.IBatteryStatusReceiver() {
        @Override
        public final void onNewBatteryStatus(
                final long timestamp,
                final EnumSet<EventFlag> eventFlags,
                final long cumulativeOperatingTime,
                final BigDecimal voltage,
                final BatteryStatus batteryStatus,
                final int cumulativeOperatingTimeFractional,
                final int timeResolution,
                final int batteryId) {
            if (batteryStatus == null) {
                L().e("<< PCC onNewBatteryStatus batteryStatus null");
                return;
            }

            Battery.BatteryLevel batteryLevel = ANTDeviceUtils.toBatteryLevel(batteryStatus);
            if (batteryLevel == null) {
                L().e("<< PCC onNewBatteryStatus invalid batteryStatus", batteryStatus);
                return;
            }

            // batteryId serves both as the component code for the type lookup and as the id stored
            // in the SensorComponent key.
            SensorComponent.ComponentType componentType = ANTDeviceUtils.toComponentType(mANTSensorType, batteryId);
            SensorComponent sensorComponent = new SensorComponent(componentType, batteryId);

            BatteryStatePacket packet;

            // The packet is built inside the lock so both maps it receives reflect this update
            // together. processPacket runs after the lock is released, so subclass code never
            // executes while holding it.
            synchronized (mustLock) {
                mustLock.componentBatteryLevels.put(sensorComponent, batteryLevel);
                if (voltage != null) {
                    mustLock.componentBatteryVoltages.put(sensorComponent, voltage.floatValue());
                }
                packet = new BatteryStatePacket(timeResolution,
                        new ReadOnlyHashMap<>(mustLock.componentBatteryLevels),
                        new ReadOnlyHashMap<>(mustLock.componentBatteryVoltages));
            }

            L().v("<< PCC onNewBatteryStatus", batteryStatus, batteryLevel, componentType);
            processPacket(packet);
        }
    };

    protected abstract void processPacket(@NonNull BatteryStatePacket packet);

    protected abstract @NonNull Logger L();

    ANTReceiverBatteryStatus(@NonNull ANTSensorType antSensorType) {
        mANTSensorType = antSensorType;
    }

    /**
     * Must be called with the connected plugin object before any battery packets are produced;
     * connections of other classes are logged and ignored.
     */
    void registerForBatteryUpdates(@NonNull AntPluginPcc antPluginPcc) {
        if (!mANTSensorType.isPossibleCapability(Capability.CapabilityType.Battery)) {
            L().d("registerForBatteryUpdates battery not supported for", mANTSensorType);
            return;
        }

        if (antPluginPcc instanceof AntPlusCommonPcc) {
            AntPlusCommonPcc antPlusCommonPcc = (AntPlusCommonPcc) antPluginPcc;
            L().d(">> PCC AntPlusCommonPcc subscribeBatteryStatusEvent");
            antPlusCommonPcc.subscribeBatteryStatusEvent(mBatteryStatusReceiver);
        } else {
            L().i("registerForBatteryUpdates unexpected class", antPluginPcc);
        }
    }
}
