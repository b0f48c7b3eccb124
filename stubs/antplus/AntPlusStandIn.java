/* Stand-in for ANT+ devices in range, because the host (Robolectric) has no ANT radio and the
 * ANT+ plugin library is not served: simulated sensors found by stubs/com/dsi/ant's search and
 * played from the values they are given, through the receivers the app subscribed. */
package antplus;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusBikeSpdCadCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusLegacyCommonPcc;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Devices here send data only when a test calls play or a send method, once per call. A real ANT+
 * sensor broadcasts on its own at a fixed rate for as long as it is switched on, so an app fed
 * from here sees nothing between calls.
 */
public final class AntPlusStandIn {

    private static final List<SimulatedDevice> devices = new ArrayList<>();
    private static final List<MultiDeviceSearch> searches = new ArrayList<>();

    private AntPlusStandIn() { }

    public static HeartRateMonitor addHeartRateMonitor(int deviceNumber, String name) {
        return add(new HeartRateMonitor(deviceNumber, name));
    }

    public static SpeedSensor addSpeedSensor(int deviceNumber, String name) {
        return add(new SpeedSensor(deviceNumber, name));
    }

    public static CadenceSensor addCadenceSensor(int deviceNumber, String name) {
        return add(new CadenceSensor(deviceNumber, name));
    }

    public static PowerMeter addPowerMeter(int deviceNumber, String name) {
        return add(new PowerMeter(deviceNumber, name));
    }

    public static FitnessEquipment addFitnessEquipment(int deviceNumber, String name,
                                                       AntPlusFitnessEquipmentPcc.EquipmentType equipmentType) {
        return add(new FitnessEquipment(deviceNumber, name, equipmentType));
    }

    /** Takes every device out of range. */
    public static void reset() {
        devices.clear();
        searches.clear();
    }

    public static SimulatedDevice find(DeviceType type, int deviceNumber) {
        for (SimulatedDevice device : devices) {
            if (device.type == type && device.deviceNumber == deviceNumber) return device;
        }
        return null;
    }

    public static void addSearch(MultiDeviceSearch search) {
        searches.add(search);
        for (SimulatedDevice device : new ArrayList<>(devices)) search.deviceInRange(device);
    }

    public static void removeSearch(MultiDeviceSearch search) {
        searches.remove(search);
    }

    private static <T extends SimulatedDevice> T add(T device) {
        devices.add(device);
        for (MultiDeviceSearch search : new ArrayList<>(searches)) search.deviceInRange(device);
        return device;
    }

    private static EnumSet<EventFlag> flags() {
        return EnumSet.noneOf(EventFlag.class);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** A device in range. The receivers are the ones the app subscribed through its connection. */
    public abstract static class SimulatedDevice {
        public final DeviceType type;
        public final int deviceNumber;
        public final String name;
        public int manufacturerId = 1;
        public int modelNumber = 1;
        public int hardwareRevision = 1;
        public int softwareRevision = 1;
        public long serialNumber;

        private boolean inUse = false;
        private AntPluginPcc.IDeviceStateChangeReceiver stateReceiver;

        /**
         * No method of this class calls the battery, RSSI, operating time or speed-and-cadence
         * battery receivers, so an app that subscribed them gets no events from them here. The
         * plugin delivers these events from a real device that supports them.
         */
        public AntPlusCommonPcc.IBatteryStatusReceiver batteryStatusReceiver;
        public AntPlusCommonPcc.IManufacturerIdentificationReceiver manufacturerIdentificationReceiver;
        public AntPlusCommonPcc.IProductInformationReceiver productInformationReceiver;
        public AntPlusCommonPcc.IRssiReceiver rssiReceiver;
        public AntPlusLegacyCommonPcc.ICumulativeOperatingTimeReceiver cumulativeOperatingTimeReceiver;
        public AntPlusLegacyCommonPcc.IManufacturerAndSerialReceiver manufacturerAndSerialReceiver;
        public AntPlusLegacyCommonPcc.IVersionAndModelReceiver versionAndModelReceiver;
        public AntPlusBikeSpdCadCommonPcc.IBatteryStatusReceiver spdCadBatteryStatusReceiver;

        SimulatedDevice(DeviceType type, int deviceNumber, String name) {
            this.type = type;
            this.deviceNumber = deviceNumber;
            this.name = name;
            this.serialNumber = deviceNumber;
        }

        public boolean isInUse() {
            return inUse;
        }

        public void acquire(AntPluginPcc.IDeviceStateChangeReceiver stateReceiver) {
            this.inUse = true;
            this.stateReceiver = stateReceiver;
        }

        /** The app gave the device back: its receivers are dropped. */
        public void release() {
            inUse = false;
            stateReceiver = null;
            clearReceivers();
        }

        /** The device goes out of range: a connected app is told the device is dead. */
        public void switchOff() {
            devices.remove(this);
            AntPluginPcc.IDeviceStateChangeReceiver receiver = stateReceiver;
            release();
            if (receiver != null) receiver.onDeviceStateChange(DeviceState.DEAD);
        }

        /** Sends the identification pages to whoever subscribed them. */
        public void sendIdentification() {
            if (manufacturerIdentificationReceiver != null) {
                manufacturerIdentificationReceiver.onNewManufacturerIdentification(now(), flags(), hardwareRevision, manufacturerId, modelNumber);
            }
            if (productInformationReceiver != null) {
                productInformationReceiver.onNewProductInformation(now(), flags(), softwareRevision, 0, serialNumber);
            }
            if (manufacturerAndSerialReceiver != null) {
                manufacturerAndSerialReceiver.onNewManufacturerAndSerial(now(), flags(), manufacturerId, (int) serialNumber);
            }
            if (versionAndModelReceiver != null) {
                versionAndModelReceiver.onNewVersionAndModel(now(), flags(), hardwareRevision, softwareRevision, modelNumber);
            }
        }

        void clearReceivers() {
            batteryStatusReceiver = null;
            manufacturerIdentificationReceiver = null;
            productInformationReceiver = null;
            rssiReceiver = null;
            cumulativeOperatingTimeReceiver = null;
            manufacturerAndSerialReceiver = null;
            versionAndModelReceiver = null;
            spdCadBatteryStatusReceiver = null;
        }
    }

    /** Plays heart beats at the rate it is given. */
    public static final class HeartRateMonitor extends SimulatedDevice {
        public AntPlusHeartRatePcc.IHeartRateDataReceiver heartRateDataReceiver;
        public AntPlusHeartRatePcc.IPage4AddtDataReceiver page4AddtDataReceiver;
        private long beatCount = 0;
        private BigDecimal beatEventTime = BigDecimal.ZERO;

        HeartRateMonitor(int deviceNumber, String name) {
            super(DeviceType.HEARTRATE, deviceNumber, name);
        }

        /** One heart beat at [bpm]: the beat count grows by one and the beat time by 60/bpm s. */
        public void play(int bpm) {
            BigDecimal previousEventTime = beatEventTime;
            beatCount++;
            if (bpm > 0) beatEventTime = beatEventTime.add(BigDecimal.valueOf(60.0 / bpm));
            if (heartRateDataReceiver != null) {
                heartRateDataReceiver.onNewHeartRateData(now(), flags(), bpm, beatCount, beatEventTime,
                        bpm > 0 ? AntPlusHeartRatePcc.DataState.LIVE_DATA : AntPlusHeartRatePcc.DataState.ZERO_DETECTED);
            }
            if (page4AddtDataReceiver != null) {
                page4AddtDataReceiver.onNewPage4AddtData(now(), flags(), 0, previousEventTime);
            }
        }

        @Override
        void clearReceivers() {
            super.clearReceivers();
            heartRateDataReceiver = null;
            page4AddtDataReceiver = null;
        }
    }

    /**
     * Wheel revolution counter: speed and distance are computed from the wheel revolutions and
     * the time of the last revolution it is given, with each receiver's wheel circumference.
     */
    public static final class SpeedSensor extends SimulatedDevice {
        public AntPlusBikeSpeedDistancePcc.CalculatedSpeedReceiver calculatedSpeedReceiver;
        public AntPlusBikeSpeedDistancePcc.CalculatedAccumulatedDistanceReceiver calculatedAccumulatedDistanceReceiver;
        public AntPlusBikeSpeedDistancePcc.IRawSpeedAndDistanceDataReceiver rawSpeedAndDistanceDataReceiver;
        private Long firstRevolutions = null;
        private Long lastRevolutions = null;
        private BigDecimal lastEventTime = null;

        SpeedSensor(int deviceNumber, String name) {
            super(DeviceType.BIKE_SPD, deviceNumber, name);
        }

        public void play(long cumulativeRevolutions, double eventTimeSeconds) {
            BigDecimal eventTime = BigDecimal.valueOf(eventTimeSeconds);
            if (firstRevolutions == null) firstRevolutions = cumulativeRevolutions;
            if (rawSpeedAndDistanceDataReceiver != null) {
                rawSpeedAndDistanceDataReceiver.onNewRawSpeedAndDistanceData(now(), flags(), eventTime, cumulativeRevolutions);
            }
            if (lastRevolutions != null && calculatedSpeedReceiver != null && eventTime.compareTo(lastEventTime) > 0) {
                BigDecimal revolutions = BigDecimal.valueOf(cumulativeRevolutions - lastRevolutions);
                BigDecimal speed = revolutions.multiply(calculatedSpeedReceiver.wheelCircumference)
                        .divide(eventTime.subtract(lastEventTime), MathContext.DECIMAL64);
                calculatedSpeedReceiver.onNewCalculatedSpeed(now(), flags(), speed);
            }
            if (calculatedAccumulatedDistanceReceiver != null) {
                calculatedAccumulatedDistanceReceiver.onNewCalculatedAccumulatedDistance(now(), flags(),
                        BigDecimal.valueOf(cumulativeRevolutions - firstRevolutions).multiply(calculatedAccumulatedDistanceReceiver.wheelCircumference));
            }
            lastRevolutions = cumulativeRevolutions;
            lastEventTime = eventTime;
        }

        @Override
        void clearReceivers() {
            super.clearReceivers();
            calculatedSpeedReceiver = null;
            calculatedAccumulatedDistanceReceiver = null;
            rawSpeedAndDistanceDataReceiver = null;
        }
    }

    /** Crank revolution counter: the cadence is computed from the revolutions and their time. */
    public static final class CadenceSensor extends SimulatedDevice {
        public AntPlusBikeCadencePcc.ICalculatedCadenceReceiver calculatedCadenceReceiver;
        public AntPlusBikeCadencePcc.IRawCadenceDataReceiver rawCadenceDataReceiver;
        private Long lastRevolutions = null;
        private BigDecimal lastEventTime = null;

        CadenceSensor(int deviceNumber, String name) {
            super(DeviceType.BIKE_CADENCE, deviceNumber, name);
        }

        public void play(long cumulativeRevolutions, double eventTimeSeconds) {
            BigDecimal eventTime = BigDecimal.valueOf(eventTimeSeconds);
            if (rawCadenceDataReceiver != null) {
                rawCadenceDataReceiver.onNewRawCadenceData(now(), flags(), eventTime, cumulativeRevolutions);
            }
            if (lastRevolutions != null && calculatedCadenceReceiver != null && eventTime.compareTo(lastEventTime) > 0) {
                BigDecimal cadence = BigDecimal.valueOf((cumulativeRevolutions - lastRevolutions) * 60L)
                        .divide(eventTime.subtract(lastEventTime), MathContext.DECIMAL64);
                calculatedCadenceReceiver.onNewCalculatedCadence(now(), flags(), cadence);
            }
            lastRevolutions = cumulativeRevolutions;
            lastEventTime = eventTime;
        }

        @Override
        void clearReceivers() {
            super.clearReceivers();
            calculatedCadenceReceiver = null;
            rawCadenceDataReceiver = null;
        }
    }

    /** A power-only meter that reports the power and cadence it is given. */
    public static final class PowerMeter extends SimulatedDevice {
        public AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver rawPowerOnlyDataReceiver;
        public AntPlusBikePowerPcc.ICalculatedPowerReceiver calculatedPowerReceiver;
        public AntPlusBikePowerPcc.ICalculatedCrankCadenceReceiver calculatedCrankCadenceReceiver;
        /**
         * The torque, pedal balance, pedal smoothness and wheel speed and distance receivers are
         * only stored and cleared here, never called. With a real power meter, the plugin delivers
         * these events when the meter sends the matching pages.
         */
        public AntPlusBikePowerPcc.ICalculatedTorqueReceiver calculatedTorqueReceiver;
        public AntPlusBikePowerPcc.IInstantaneousCadenceReceiver instantaneousCadenceReceiver;
        public AntPlusBikePowerPcc.IPedalPowerBalanceReceiver pedalPowerBalanceReceiver;
        public AntPlusBikePowerPcc.IPedalSmoothnessReceiver pedalSmoothnessReceiver;
        public AntPlusBikePowerPcc.CalculatedWheelSpeedReceiver calculatedWheelSpeedReceiver;
        public AntPlusBikePowerPcc.CalculatedWheelDistanceReceiver calculatedWheelDistanceReceiver;

        PowerMeter(int deviceNumber, String name) {
            super(DeviceType.BIKE_POWER, deviceNumber, name);
        }

        private long powerOnlyEvents;
        private long accumulatedPower;

        public void play(int watts, int cadence) {
            AntPlusBikePowerPcc.DataSource source = AntPlusBikePowerPcc.DataSource.POWER_ONLY_DATA;
            powerOnlyEvents++;
            accumulatedPower += watts;
            if (rawPowerOnlyDataReceiver != null) {
                rawPowerOnlyDataReceiver.onNewRawPowerOnlyData(now(), flags(), powerOnlyEvents, watts, accumulatedPower);
            }
            if (calculatedPowerReceiver != null) {
                calculatedPowerReceiver.onNewCalculatedPower(now(), flags(), source, BigDecimal.valueOf(watts));
            }
            if (calculatedCrankCadenceReceiver != null) {
                calculatedCrankCadenceReceiver.onNewCalculatedCrankCadence(now(), flags(), source, BigDecimal.valueOf(cadence));
            }
            if (instantaneousCadenceReceiver != null) {
                instantaneousCadenceReceiver.onNewInstantaneousCadence(now(), flags(), source, cadence);
            }
        }

        @Override
        void clearReceivers() {
            super.clearReceivers();
            rawPowerOnlyDataReceiver = null;
            calculatedPowerReceiver = null;
            calculatedCrankCadenceReceiver = null;
            calculatedTorqueReceiver = null;
            instantaneousCadenceReceiver = null;
            pedalPowerBalanceReceiver = null;
            pedalSmoothnessReceiver = null;
            calculatedWheelSpeedReceiver = null;
            calculatedWheelDistanceReceiver = null;
        }
    }

    /**
     * Fitness equipment (a trainer or a bike): reports the power and cadence it is given, its
     * speed from the wheel ticks and their time, and keeps the control commands it receives.
     */
    public static final class FitnessEquipment extends SimulatedDevice {
        private static final int PAGE_BASIC_RESISTANCE = 48;
        private static final int PAGE_TARGET_POWER = 49;
        private static final int PAGE_TRACK_RESISTANCE = 51;

        public final AntPlusFitnessEquipmentPcc.EquipmentType equipmentType;
        public AntPlusFitnessEquipmentPcc.IFitnessEquipmentStateReceiver equipmentStateReceiver;
        /**
         * Of the type-specific receivers, play only calls the bike data one, whatever
         * equipmentType is. The general fitness equipment, rower, climber, elliptical and
         * treadmill receivers get nothing here. Real equipment sends its general data page and the
         * page for its own type.
         */
        public AntPlusFitnessEquipmentPcc.IGeneralFitnessEquipmentDataReceiver generalFitnessEquipmentDataReceiver;
        public AntPlusFitnessEquipmentPcc.ICalculatedTrainerPowerReceiver calculatedTrainerPowerReceiver;
        public AntPlusFitnessEquipmentPcc.IRawTrainerDataReceiver rawTrainerDataReceiver;
        public AntPlusFitnessEquipmentPcc.IRawTrainerTorqueDataReceiver rawTrainerTorqueDataReceiver;
        public AntPlusFitnessEquipmentPcc.IBasicResistanceReceiver basicResistanceReceiver;
        public AntPlusFitnessEquipmentPcc.ICommandStatusReceiver commandStatusReceiver;
        public AntPlusFitnessEquipmentPcc.CalculatedTrainerSpeedReceiver calculatedTrainerSpeedReceiver;
        public AntPlusFitnessEquipmentPcc.CalculatedTrainerDistanceReceiver calculatedTrainerDistanceReceiver;
        public AntPlusFitnessEquipmentPcc.IBikeDataReceiver bikeDataReceiver;
        public AntPlusFitnessEquipmentPcc.IRowerDataReceiver rowerDataReceiver;
        public AntPlusFitnessEquipmentPcc.IClimberDataReceiver climberDataReceiver;
        public AntPlusFitnessEquipmentPcc.IEllipticalDataReceiver ellipticalDataReceiver;
        public AntPlusFitnessEquipmentPcc.ITreadmillDataReceiver treadmillDataReceiver;

        private BigDecimal targetPower = null;
        private BigDecimal basicResistance = null;
        private int lastCommandId = 255;
        private long updateEventCount = 0;
        private long accumulatedPower = 0;
        private Long firstTicks = null;
        private Long lastTicks = null;
        private BigDecimal lastEventTime = null;

        FitnessEquipment(int deviceNumber, String name, AntPlusFitnessEquipmentPcc.EquipmentType equipmentType) {
            super(DeviceType.FITNESS_EQUIPMENT, deviceNumber, name);
            this.equipmentType = equipmentType;
        }

        public void sendState() {
            if (equipmentStateReceiver != null) {
                // The state sent here is always IN_USE. Real equipment reports the state it is in,
                // such as ready or finished.
                equipmentStateReceiver.onNewFitnessEquipmentState(now(), flags(), equipmentType,
                        AntPlusFitnessEquipmentPcc.EquipmentState.IN_USE);
            }
        }

        /**
         * One update: [watts] and [cadence] as measured, [cumulativeWheelTicks] turns of the wheel
         * counted up to [eventTimeSeconds].
         */
        public void play(int watts, int cadence, long cumulativeWheelTicks, double eventTimeSeconds) {
            AntPlusFitnessEquipmentPcc.TrainerDataSource source = AntPlusFitnessEquipmentPcc.TrainerDataSource.TRAINER_SPEED_DATA;
            BigDecimal eventTime = BigDecimal.valueOf(eventTimeSeconds);
            updateEventCount++;
            accumulatedPower += watts;
            if (firstTicks == null) firstTicks = cumulativeWheelTicks;
            if (calculatedTrainerPowerReceiver != null) {
                calculatedTrainerPowerReceiver.onNewCalculatedTrainerPower(now(), flags(), source, BigDecimal.valueOf(watts));
            }
            if (rawTrainerDataReceiver != null) {
                rawTrainerDataReceiver.onNewRawTrainerData(now(), flags(), updateEventCount, cadence, watts, accumulatedPower);
            }
            if (bikeDataReceiver != null) {
                bikeDataReceiver.onNewBikeData(now(), flags(), cadence, watts);
            }
            if (rawTrainerTorqueDataReceiver != null) {
                // The accumulated torque is fixed at zero here. A real trainer reports the torque
                // it has summed up.
                rawTrainerTorqueDataReceiver.onNewRawTrainerTorqueData(now(), flags(), updateEventCount, cumulativeWheelTicks, eventTime, BigDecimal.ZERO);
            }
            if (lastTicks != null && calculatedTrainerSpeedReceiver != null && eventTime.compareTo(lastEventTime) > 0) {
                BigDecimal speed = BigDecimal.valueOf(cumulativeWheelTicks - lastTicks)
                        .multiply(calculatedTrainerSpeedReceiver.wheelCircumference)
                        .divide(eventTime.subtract(lastEventTime), MathContext.DECIMAL64);
                calculatedTrainerSpeedReceiver.onNewCalculatedTrainerSpeed(now(), flags(), source, speed);
            }
            if (calculatedTrainerDistanceReceiver != null) {
                calculatedTrainerDistanceReceiver.onNewCalculatedTrainerDistance(now(), flags(), source,
                        BigDecimal.valueOf(cumulativeWheelTicks - firstTicks).multiply(calculatedTrainerDistanceReceiver.wheelCircumference));
            }
            lastTicks = cumulativeWheelTicks;
            lastEventTime = eventTime;
        }

        public boolean setTargetPower(BigDecimal watts) {
            targetPower = watts;
            return command(PAGE_TARGET_POWER);
        }

        public boolean setBasicResistance(BigDecimal percent) {
            basicResistance = percent;
            if (basicResistanceReceiver != null) basicResistanceReceiver.onNewBasicResistance(now(), flags(), percent);
            return command(PAGE_BASIC_RESISTANCE);
        }

        /**
         * Grade and rolling resistance coefficient are ignored here: only the page number is
         * recorded, and target power and basic resistance keep what earlier calls set. A real
         * trainer gets both values in this page and changes its resistance to match.
         */
        public boolean setTrackResistance(BigDecimal grade, BigDecimal rollingResistanceCoefficient) {
            return command(PAGE_TRACK_RESISTANCE);
        }

        public BigDecimal getTargetPower() { return targetPower; }

        public BigDecimal getBasicResistance() { return basicResistance; }

        public AntPlusFitnessEquipmentPcc.CommandStatus commandStatus() {
            return new AntPlusFitnessEquipmentPcc.CommandStatus(lastCommandId,
                    lastCommandId == 255 ? AntPlusFitnessEquipmentPcc.CommandStatus.Status.UNINITIALIZED
                            : AntPlusFitnessEquipmentPcc.CommandStatus.Status.PASS);
        }

        /**
         * Every command here passes at once and returns true, and commandStatus reports PASS for
         * it. A real trainer answers through its own command status, which can report a failure or
         * a rejection instead.
         */
        private boolean command(int page) {
            lastCommandId = page;
            if (commandStatusReceiver != null) commandStatusReceiver.onNewCommandStatus(now(), flags(), commandStatus());
            return true;
        }

        @Override
        void clearReceivers() {
            super.clearReceivers();
            equipmentStateReceiver = null;
            generalFitnessEquipmentDataReceiver = null;
            calculatedTrainerPowerReceiver = null;
            rawTrainerDataReceiver = null;
            rawTrainerTorqueDataReceiver = null;
            basicResistanceReceiver = null;
            commandStatusReceiver = null;
            calculatedTrainerSpeedReceiver = null;
            calculatedTrainerDistanceReceiver = null;
            bikeDataReceiver = null;
            rowerDataReceiver = null;
            climberDataReceiver = null;
            ellipticalDataReceiver = null;
            treadmillDataReceiver = null;
        }
    }
}
