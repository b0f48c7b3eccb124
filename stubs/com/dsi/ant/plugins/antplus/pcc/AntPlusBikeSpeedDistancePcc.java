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

public class AntPlusBikeSpeedDistancePcc extends AntPlusBikeSpdCadCommonPcc {

    /** Gets the speed in m/s computed with the wheel circumference (m) it was made with. */
    public abstract static class CalculatedSpeedReceiver {
        public final BigDecimal wheelCircumference;

        public CalculatedSpeedReceiver(BigDecimal wheelCircumference) {
            this.wheelCircumference = wheelCircumference;
        }

        public abstract void onNewCalculatedSpeed(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal calculatedSpeed);
    }

    /** Gets the distance in m computed with the wheel circumference (m) it was made with. */
    public abstract static class CalculatedAccumulatedDistanceReceiver {
        public final BigDecimal wheelCircumference;

        public CalculatedAccumulatedDistanceReceiver(BigDecimal wheelCircumference) {
            this.wheelCircumference = wheelCircumference;
        }

        public abstract void onNewCalculatedAccumulatedDistance(long estTimestamp, EnumSet<EventFlag> eventFlags,
                                                                BigDecimal calculatedAccumulatedDistance);
    }

    public interface IRawSpeedAndDistanceDataReceiver {
        void onNewRawSpeedAndDistanceData(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal timestampOfLastEvent,
                                          long cumulativeRevolutions);
    }

    private AntPlusBikeSpeedDistancePcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public static PccReleaseHandle<AntPlusBikeSpeedDistancePcc> requestAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusBikeSpeedDistancePcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver) {
        return requestAccess(DeviceType.BIKE_SPD, antDeviceNumber, resultReceiver, stateReceiver, AntPlusBikeSpeedDistancePcc::new);
    }

    /** A combined speed and cadence sensor is found as a BIKE_SPDCAD device. */
    public static PccReleaseHandle<AntPlusBikeSpeedDistancePcc> requestAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold, boolean isSpdCadCombinedSensor,
            IPluginAccessResultReceiver<AntPlusBikeSpeedDistancePcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver) {
        DeviceType type = isSpdCadCombinedSensor ? DeviceType.BIKE_SPDCAD : DeviceType.BIKE_SPD;
        return requestAccess(type, antDeviceNumber, resultReceiver, stateReceiver, AntPlusBikeSpeedDistancePcc::new);
    }

    public void subscribeCalculatedSpeedEvent(CalculatedSpeedReceiver receiver) {
        ((AntPlusStandIn.SpeedSensor) device).calculatedSpeedReceiver = receiver;
    }

    public void subscribeCalculatedAccumulatedDistanceEvent(CalculatedAccumulatedDistanceReceiver receiver) {
        ((AntPlusStandIn.SpeedSensor) device).calculatedAccumulatedDistanceReceiver = receiver;
    }

    public void subscribeRawSpeedAndDistanceDataEvent(IRawSpeedAndDistanceDataReceiver receiver) {
        ((AntPlusStandIn.SpeedSensor) device).rawSpeedAndDistanceDataReceiver = receiver;
    }
}
