/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;

import java.math.BigDecimal;
import java.util.EnumSet;

import antplus.AntPlusStandIn;

public class AntPlusHeartRatePcc extends AntPlusLegacyCommonPcc {

    public enum DataState { LIVE_DATA, INITIAL_VALUE, ZERO_DETECTED, UNRECOGNIZED }

    public interface IHeartRateDataReceiver {
        void onNewHeartRateData(long estTimestamp, EnumSet<EventFlag> eventFlags, int computedHeartRate,
                                long heartBeatCount, BigDecimal heartBeatEventTime, DataState dataState);
    }

    public interface IPage4AddtDataReceiver {
        void onNewPage4AddtData(long estTimestamp, EnumSet<EventFlag> eventFlags, int manufacturerSpecificByte,
                                BigDecimal previousHeartBeatEventTime);
    }

    private AntPlusHeartRatePcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public static PccReleaseHandle<AntPlusHeartRatePcc> requestAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusHeartRatePcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver) {
        // The context and searchProximityThreshold are ignored here, while the real plugin binds
        // its service through the context and can limit its search to devices within the proximity
        // threshold.
        return requestAccess(DeviceType.HEARTRATE, antDeviceNumber, resultReceiver, stateReceiver, AntPlusHeartRatePcc::new);
    }

    public void subscribeHeartRateDataEvent(IHeartRateDataReceiver receiver) {
        ((AntPlusStandIn.HeartRateMonitor) device).heartRateDataReceiver = receiver;
    }

    public void subscribePage4AddtDataEvent(IPage4AddtDataReceiver receiver) {
        ((AntPlusStandIn.HeartRateMonitor) device).page4AddtDataReceiver = receiver;
    }
}
