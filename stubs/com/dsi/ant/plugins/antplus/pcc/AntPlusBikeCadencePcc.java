/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusBikeSpdCadCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;

import java.math.BigDecimal;
import java.util.EnumSet;

import antplus.AntPlusStandIn;

public class AntPlusBikeCadencePcc extends AntPlusBikeSpdCadCommonPcc {

    public interface ICalculatedCadenceReceiver {
        void onNewCalculatedCadence(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal calculatedCadence);
    }

    public interface IRawCadenceDataReceiver {
        void onNewRawCadenceData(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal timestampOfLastEvent,
                                 long cumulativeRevolutions);
    }

    private AntPlusBikeCadencePcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public static PccReleaseHandle<AntPlusBikeCadencePcc> requestAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusBikeCadencePcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver) {
        // Context and searchProximityThreshold go unused in this stub, unlike the ANT+ plugin
        // library, which uses the context to reach its plugin service and the threshold to limit
        // the search to nearby sensors.
        return requestAccess(DeviceType.BIKE_CADENCE, antDeviceNumber, resultReceiver, stateReceiver, AntPlusBikeCadencePcc::new);
    }

    /** A combined speed and cadence sensor is found as a BIKE_SPDCAD device. */
    public static PccReleaseHandle<AntPlusBikeCadencePcc> requestAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold, boolean isSpdCadCombinedSensor,
            IPluginAccessResultReceiver<AntPlusBikeCadencePcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver) {
        DeviceType type = isSpdCadCombinedSensor ? DeviceType.BIKE_SPDCAD : DeviceType.BIKE_CADENCE;
        return requestAccess(type, antDeviceNumber, resultReceiver, stateReceiver, AntPlusBikeCadencePcc::new);
    }

    public void subscribeCalculatedCadenceEvent(ICalculatedCadenceReceiver receiver) {
        ((AntPlusStandIn.CadenceSensor) device).calculatedCadenceReceiver = receiver;
    }

    public void subscribeRawCadenceDataEvent(IRawCadenceDataReceiver receiver) {
        ((AntPlusStandIn.CadenceSensor) device).rawCadenceDataReceiver = receiver;
    }
}
