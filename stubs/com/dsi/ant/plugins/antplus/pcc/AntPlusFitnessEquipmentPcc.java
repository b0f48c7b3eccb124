/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestStatus;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;

import java.math.BigDecimal;
import java.util.EnumSet;

import antplus.AntPlusStandIn;

public class AntPlusFitnessEquipmentPcc extends AntPlusCommonPcc {

    public enum EquipmentType { GENERAL, TREADMILL, ELLIPTICAL, BIKE, ROWER, CLIMBER, NORDICSKIER, TRAINER, UNKNOWN }

    public enum EquipmentState { ASLEEP_OFF, READY, IN_USE, FINISHED_PAUSED, UNRECOGNIZED }

    public enum TrainerDataSource { COAST_OR_STOPPED, TRAINER_SPEED_DATA, TRAINER_TORQUE_DATA, INVALID }

    public enum HeartRateDataSource { HAND_CONTACT_SENSOR, EM_5KHZ, ANTPLUS_HRM, INVALID }

    /** The trainer's answer to the last control command. */
    public static class CommandStatus {
        public enum Status { PASS, FAIL, NOT_SUPPORTED, REJECTED, PENDING, UNINITIALIZED }

        public final int lastReceivedCommandId;
        public final Status status;

        public CommandStatus(int lastReceivedCommandId, Status status) {
            this.lastReceivedCommandId = lastReceivedCommandId;
            this.status = status;
        }

        @Override
        public String toString() {
            return "CommandStatus(" + lastReceivedCommandId + ", " + status + ")";
        }
    }

    public interface IFitnessEquipmentStateReceiver {
        void onNewFitnessEquipmentState(long estTimestamp, EnumSet<EventFlag> eventFlags, EquipmentType equipmentType, EquipmentState equipmentState);
    }

    public interface IGeneralFitnessEquipmentDataReceiver {
        void onNewGeneralFitnessEquipmentData(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal elapsedTime,
                                              long cumulativeDistance, BigDecimal instantaneousSpeed, boolean virtualInstantaneousSpeed,
                                              int instantaneousHeartRate, HeartRateDataSource heartRateDataSource);
    }

    public interface IRequestFinishedReceiver {
        void onNewRequestFinished(RequestStatus requestStatus);
    }

    public interface ICommandStatusReceiver {
        void onNewCommandStatus(long estTimestamp, EnumSet<EventFlag> eventFlags, CommandStatus commandStatus);
    }

    public interface ICalculatedTrainerPowerReceiver {
        void onNewCalculatedTrainerPower(long estTimestamp, EnumSet<EventFlag> eventFlags, TrainerDataSource dataSource, BigDecimal calculatedPower);
    }

    public interface IRawTrainerDataReceiver {
        void onNewRawTrainerData(long estTimestamp, EnumSet<EventFlag> eventFlags, long updateEventCount,
                                 int instantaneousCadence, int instantaneousPower, long accumulatedPower);
    }

    public interface IRawTrainerTorqueDataReceiver {
        void onNewRawTrainerTorqueData(long estTimestamp, EnumSet<EventFlag> eventFlags, long updateEventCount,
                                       long accumulatedWheelTicks, BigDecimal accumulatedWheelPeriod, BigDecimal accumulatedTorque);
    }

    public interface IBasicResistanceReceiver {
        void onNewBasicResistance(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal totalResistance);
    }

    public interface IBikeDataReceiver {
        void onNewBikeData(long estTimestamp, EnumSet<EventFlag> eventFlags, int instantaneousCadence, int instantaneousPower);
    }

    public interface IRowerDataReceiver {
        void onNewRowerData(long estTimestamp, EnumSet<EventFlag> eventFlags, long cumulativeStrokes, int instantaneousCadence, int instantaneousPower);
    }

    public interface IClimberDataReceiver {
        void onNewClimberData(long estTimestamp, EnumSet<EventFlag> eventFlags, long cumulativeStrideCycles, int instantaneousCadence, int instantaneousPower);
    }

    public interface IEllipticalDataReceiver {
        void onNewEllipticalData(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal cumulativePosVertDistance,
                                 long cumulativeStrides, int instantaneousCadence, int instantaneousPower);
    }

    public interface ITreadmillDataReceiver {
        void onNewTreadmillData(long estTimestamp, EnumSet<EventFlag> eventFlags, int instantaneousCadence,
                                BigDecimal cumulativeNegVertDistance, BigDecimal cumulativePosVertDistance);
    }

    /** Gets the speed in m/s computed with the wheel circumference (m) it was made with. */
    public abstract static class CalculatedTrainerSpeedReceiver {
        public final BigDecimal wheelCircumference;

        public CalculatedTrainerSpeedReceiver(BigDecimal wheelCircumference) {
            this.wheelCircumference = wheelCircumference;
        }

        public abstract void onNewCalculatedTrainerSpeed(long estTimestamp, EnumSet<EventFlag> eventFlags,
                                                         TrainerDataSource dataSource, BigDecimal calculatedSpeed);
    }

    /** Gets the distance in m computed with the wheel circumference (m) it was made with. */
    public abstract static class CalculatedTrainerDistanceReceiver {
        public final BigDecimal wheelCircumference;

        public CalculatedTrainerDistanceReceiver(BigDecimal wheelCircumference) {
            this.wheelCircumference = wheelCircumference;
        }

        public abstract void onNewCalculatedTrainerDistance(long estTimestamp, EnumSet<EventFlag> eventFlags,
                                                            TrainerDataSource dataSource, BigDecimal calculatedDistance);
    }

    /** Control commands: the equipment takes them and answers on the main thread. */
    public class ControlMethods {
        public boolean requestSetBasicResistance(BigDecimal totalResistance, IRequestFinishedReceiver receiver) {
            if (!equipment().isInUse()) return false;
            return answer(equipment().setBasicResistance(totalResistance), receiver);
        }

        public boolean requestSetTargetPower(BigDecimal targetPower, IRequestFinishedReceiver receiver) {
            if (!equipment().isInUse()) return false;
            return answer(equipment().setTargetPower(targetPower), receiver);
        }

        public boolean requestSetTrackResistance(BigDecimal grade, BigDecimal rollingResistanceCoefficient, IRequestFinishedReceiver receiver) {
            if (!equipment().isInUse()) return false;
            return answer(equipment().setTrackResistance(grade, rollingResistanceCoefficient), receiver);
        }

        public boolean requestCommandStatus(IRequestFinishedReceiver requestReceiver, ICommandStatusReceiver statusReceiver) {
            AntPlusStandIn.FitnessEquipment equipment = equipment();
            new Handler(Looper.getMainLooper()).post(() -> {
                requestReceiver.onNewRequestFinished(RequestStatus.SUCCESS);
                statusReceiver.onNewCommandStatus(System.currentTimeMillis(), EnumSet.noneOf(EventFlag.class), equipment.commandStatus());
            });
            return true;
        }

        private boolean answer(boolean accepted, IRequestFinishedReceiver receiver) {
            new Handler(Looper.getMainLooper()).post(() -> receiver.onNewRequestFinished(
                    accepted ? RequestStatus.SUCCESS : RequestStatus.FAIL_DEVICE_COMMUNICATION_FAILURE));
            return true;
        }
    }

    public class TrainerMethods extends ControlMethods {
        public void subscribeCalculatedTrainerPowerEvent(ICalculatedTrainerPowerReceiver receiver) { equipment().calculatedTrainerPowerReceiver = receiver; }
        public void subscribeRawTrainerDataEvent(IRawTrainerDataReceiver receiver) { equipment().rawTrainerDataReceiver = receiver; }
        public void subscribeRawTrainerTorqueDataEvent(IRawTrainerTorqueDataReceiver receiver) { equipment().rawTrainerTorqueDataReceiver = receiver; }
        public void subscribeBasicResistanceEvent(IBasicResistanceReceiver receiver) { equipment().basicResistanceReceiver = receiver; }
        public void subscribeCommandStatusEvent(ICommandStatusReceiver receiver) { equipment().commandStatusReceiver = receiver; }
        public void subscribeCalculatedTrainerSpeedEvent(CalculatedTrainerSpeedReceiver receiver) { equipment().calculatedTrainerSpeedReceiver = receiver; }
        public void subscribeCalculatedTrainerDistanceEvent(CalculatedTrainerDistanceReceiver receiver) { equipment().calculatedTrainerDistanceReceiver = receiver; }
    }

    public class BikeMethods extends ControlMethods {
        public void subscribeBikeDataEvent(IBikeDataReceiver receiver) { equipment().bikeDataReceiver = receiver; }
    }

    public class RowerMethods {
        public void subscribeRowerDataEvent(IRowerDataReceiver receiver) { equipment().rowerDataReceiver = receiver; }
    }

    public class ClimberMethods {
        public void subscribeClimberDataEvent(IClimberDataReceiver receiver) { equipment().climberDataReceiver = receiver; }
    }

    public class EllipticalMethods {
        public void subscribeEllipticalDataEvent(IEllipticalDataReceiver receiver) { equipment().ellipticalDataReceiver = receiver; }
    }

    public class TreadmillMethods {
        public void subscribeTreadmillDataEvent(ITreadmillDataReceiver receiver) { equipment().treadmillDataReceiver = receiver; }
    }

    private AntPlusFitnessEquipmentPcc(AntPlusStandIn.SimulatedDevice device) {
        super(device);
    }

    private AntPlusStandIn.FitnessEquipment equipment() {
        return (AntPlusStandIn.FitnessEquipment) device;
    }

    /**
     * Connects to the equipment with this number; [equipmentStateReceiver] is told its type and
     * state once connected.
     */
    public static PccReleaseHandle<AntPlusFitnessEquipmentPcc> requestNewOpenAccess(
            Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusFitnessEquipmentPcc> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver,
            IFitnessEquipmentStateReceiver equipmentStateReceiver) {
        // Context and searchProximityThreshold are ignored in this stub, unlike the ANT+ plugin
        // library, which binds its plugin service through the context and uses the threshold to
        // restrict the search to nearby equipment.
        return requestAccess(DeviceType.FITNESS_EQUIPMENT, antDeviceNumber, (pcc, result, state) -> {
            resultReceiver.onResultReceived(pcc, result, state);
            if (pcc != null) {
                pcc.equipment().equipmentStateReceiver = equipmentStateReceiver;
                pcc.equipment().sendState();
            }
        }, stateReceiver, AntPlusFitnessEquipmentPcc::new);
    }

    public void subscribeGeneralFitnessEquipmentDataEvent(IGeneralFitnessEquipmentDataReceiver receiver) {
        equipment().generalFitnessEquipmentDataReceiver = receiver;
    }

    public TrainerMethods getTrainerMethods() { return new TrainerMethods(); }

    public BikeMethods getBikeMethods() { return new BikeMethods(); }

    public RowerMethods getRowerMethods() { return new RowerMethods(); }

    public ClimberMethods getClimberMethods() { return new ClimberMethods(); }

    public EllipticalMethods getEllipticalMethods() { return new EllipticalMethods(); }

    public TreadmillMethods getTreadmillMethods() { return new TreadmillMethods(); }
}
