/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;

import java.math.BigDecimal;
import java.util.EnumSet;

import antplus.AntPlusStandIn;

/** The common pages of the newer device profiles. */
public abstract class AntPlusCommonPcc extends AntPluginPcc {

    public interface IBatteryStatusReceiver {
        void onNewBatteryStatus(long estTimestamp, EnumSet<EventFlag> eventFlags, long cumulativeOperatingTime,
                                BigDecimal batteryVoltage, BatteryStatus batteryStatus,
                                int cumulativeOperatingTimeResolution, int numberOfBatteries, int batteryIdentifier);
    }

    public interface IManufacturerIdentificationReceiver {
        void onNewManufacturerIdentification(long estTimestamp, EnumSet<EventFlag> eventFlags,
                                             int hardwareRevision, int manufacturerID, int modelNumber);
    }

    public interface IProductInformationReceiver {
        void onNewProductInformation(long estTimestamp, EnumSet<EventFlag> eventFlags,
                                     int mainSoftwareRevision, int supplementalSoftwareRevision, long serialNumber);
    }

    public interface IRssiReceiver {
        void onNewRssiData(long estTimestamp, EnumSet<EventFlag> eventFlags, int rssi);
    }

    protected AntPlusCommonPcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public void subscribeBatteryStatusEvent(IBatteryStatusReceiver receiver) {
        device.batteryStatusReceiver = receiver;
    }

    public void subscribeManufacturerIdentificationEvent(IManufacturerIdentificationReceiver receiver) {
        device.manufacturerIdentificationReceiver = receiver;
        // This stub asks the simulated device to send its identification as soon as a receiver is
        // set, as subscribeProductInformationEvent does too; the plugin instead reports these
        // pages when the sensor broadcasts them.
        device.sendIdentification();
    }

    public void subscribeProductInformationEvent(IProductInformationReceiver receiver) {
        device.productInformationReceiver = receiver;
        device.sendIdentification();
    }

    public void subscribeRssiEvent(IRssiReceiver receiver) {
        device.rssiReceiver = receiver;
    }
}
