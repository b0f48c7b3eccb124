/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;

import java.math.BigDecimal;
import java.util.EnumSet;

import antplus.AntPlusStandIn;

public class AntPlusBikePowerPcc extends AntPlusCommonPcc {

    public enum DataSource { POWER_ONLY_DATA, WHEEL_TORQUE_DATA, CRANK_TORQUE_DATA, INVALID, UNRECOGNIZED }

    public interface ICalculatedPowerReceiver {
        void onNewCalculatedPower(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource, BigDecimal calculatedPower);
    }

    public interface IRawPowerOnlyDataReceiver {
        void onNewRawPowerOnlyData(long estTimestamp, EnumSet<EventFlag> eventFlags, long powerOnlyUpdateEventCount,
                                   int instantaneousPower, long accumulatedPower);
    }

    public interface ICalculatedCrankCadenceReceiver {
        void onNewCalculatedCrankCadence(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource, BigDecimal calculatedCrankCadence);
    }

    public interface ICalculatedTorqueReceiver {
        void onNewCalculatedTorque(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource, BigDecimal calculatedTorque);
    }

    public interface IInstantaneousCadenceReceiver {
        void onNewInstantaneousCadence(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource, int instantaneousCadence);
    }

    public interface IPedalPowerBalanceReceiver {
        void onNewPedalPowerBalance(long estTimestamp, EnumSet<EventFlag> eventFlags, boolean rightPedalIndicator, int pedalPowerPercentage);
    }

    public interface IPedalSmoothnessReceiver {
        void onNewPedalSmoothness(long estTimestamp, EnumSet<EventFlag> eventFlags, long powerOnlyUpdateEventCount,
                                  boolean separatePedalSmoothnessSupport, BigDecimal leftOrCombinedPedalSmoothness,
                                  BigDecimal rightPedalSmoothness);
    }

    /** Gets the wheel speed in km/h computed with the wheel circumference (m) it was made with. */
    public abstract static class CalculatedWheelSpeedReceiver {
        public final BigDecimal wheelCircumference;

        public CalculatedWheelSpeedReceiver(BigDecimal wheelCircumference) {
            this.wheelCircumference = wheelCircumference;
        }

        public abstract void onNewCalculatedWheelSpeed(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource,
                                                       BigDecimal calculatedWheelSpeed);
    }

    /** Gets the wheel distance in m computed with the wheel circumference (m) it was made with. */
    public abstract static class CalculatedWheelDistanceReceiver {
        public final BigDecimal wheelCircumference;

        public CalculatedWheelDistanceReceiver(BigDecimal wheelCircumference) {
            this.wheelCircumference = wheelCircumference;
        }

        public abstract void onNewCalculatedWheelDistance(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource,
                                                          BigDecimal calculatedWheelDistance);
    }

    private AntPlusBikePowerPcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    public static PccReleaseHandle<AntPlusBikePowerPcc> requestAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusBikePowerPcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver) {
        // This stub drops the context and searchProximityThreshold, while the ANT+ plugin library
        // needs the context to bind its plugin service and narrows the search to sensors within
        // the given proximity.
        return requestAccess(DeviceType.BIKE_POWER, antDeviceNumber, resultReceiver, stateReceiver, AntPlusBikePowerPcc::new);
    }

    private AntPlusStandIn.PowerMeter meter() {
        return (AntPlusStandIn.PowerMeter) device;
    }

    public void subscribeRawPowerOnlyDataEvent(IRawPowerOnlyDataReceiver receiver) { meter().rawPowerOnlyDataReceiver = receiver; }

    public void subscribeCalculatedPowerEvent(ICalculatedPowerReceiver receiver) { meter().calculatedPowerReceiver = receiver; }

    public void subscribeCalculatedCrankCadenceEvent(ICalculatedCrankCadenceReceiver receiver) { meter().calculatedCrankCadenceReceiver = receiver; }

    public void subscribeCalculatedTorqueEvent(ICalculatedTorqueReceiver receiver) { meter().calculatedTorqueReceiver = receiver; }

    public void subscribeInstantaneousCadenceEvent(IInstantaneousCadenceReceiver receiver) { meter().instantaneousCadenceReceiver = receiver; }

    public void subscribePedalPowerBalanceEvent(IPedalPowerBalanceReceiver receiver) { meter().pedalPowerBalanceReceiver = receiver; }

    public void subscribePedalSmoothnessEvent(IPedalSmoothnessReceiver receiver) { meter().pedalSmoothnessReceiver = receiver; }

    public void subscribeCalculatedWheelSpeedEvent(CalculatedWheelSpeedReceiver receiver) { meter().calculatedWheelSpeedReceiver = receiver; }

    public void subscribeCalculatedWheelDistanceEvent(CalculatedWheelDistanceReceiver receiver) { meter().calculatedWheelDistanceReceiver = receiver; }
}
