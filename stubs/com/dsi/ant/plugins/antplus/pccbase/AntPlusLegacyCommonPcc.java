/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;

import java.util.EnumSet;

import antplus.AntPlusStandIn;

/** The common pages of the older device profiles. */
public abstract class AntPlusLegacyCommonPcc extends AntPluginPcc {

    public interface ICumulativeOperatingTimeReceiver {
        void onNewCumulativeOperatingTime(long estTimestamp, EnumSet<EventFlag> eventFlags, long cumulativeOperatingTime);
    }

    public interface IManufacturerAndSerialReceiver {
        void onNewManufacturerAndSerial(long estTimestamp, EnumSet<EventFlag> eventFlags, int manufacturerID, int serialNumber);
    }

    public interface IVersionAndModelReceiver {
        void onNewVersionAndModel(long estTimestamp, EnumSet<EventFlag> eventFlags, int hardwareVersion, int softwareVersion, int modelNumber);
    }

    protected AntPlusLegacyCommonPcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public void subscribeCumulativeOperatingTimeEvent(ICumulativeOperatingTimeReceiver receiver) {
        device.cumulativeOperatingTimeReceiver = receiver;
    }

    public void subscribeManufacturerAndSerialEvent(IManufacturerAndSerialReceiver receiver) {
        device.manufacturerAndSerialReceiver = receiver;
        device.sendIdentification();
    }

    public void subscribeVersionAndModelEvent(IVersionAndModelReceiver receiver) {
        device.versionAndModelReceiver = receiver;
        device.sendIdentification();
    }

    public void subscribeRssiEvent(AntPlusCommonPcc.IRssiReceiver receiver) {
        device.rssiReceiver = receiver;
    }
}
