/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;

import java.math.BigDecimal;
import java.util.EnumSet;

import antplus.AntPlusStandIn;

/** What speed and cadence sensors share. */
public abstract class AntPlusBikeSpdCadCommonPcc extends AntPlusLegacyCommonPcc {

    public interface IBatteryStatusReceiver {
        void onNewBatteryStatus(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal batteryVoltage, BatteryStatus batteryStatus);
    }

    protected AntPlusBikeSpdCadCommonPcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public void subscribeBatteryStatusEvent(IBatteryStatusReceiver receiver) {
        device.spdCadBatteryStatusReceiver = receiver;
    }
}
