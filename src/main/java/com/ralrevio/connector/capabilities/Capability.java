/*
 * Declares the shared contract for sensor capabilities: a CapabilityType enum naming each kind of
 * feature a device can expose, and a Data interface for timestamped samples. Comments group the
 * enum into bike, footpod, Bolt, fitness-equipment, gear and generic sets. Capability itself has
 * no methods. Specific capabilities such as GearSelection extend it and nest their own Data
 * subtype that extends Capability.Data.
 */
package com.ralrevio.connector.capabilities;

import android.support.annotation.NonNull;

import com.ralrevio.common.datatypes.TimeInstant;

public interface Capability {
    /**
     * The constants have no explicit code, so their ordinal is their only numeric identity. That
     * ordinal shifts if entries are inserted or reordered; appending at the end keeps the existing
     * ordinals.
     */
    enum CapabilityType {
        // Bike sensor interfaces
        CrankRevs,
        Heartrate,
        WheelRevs,
        FirmwareUpgrade,
        Battery,
        BatteryPercent,
        Rflkt,
        FirmwareDebug,
        BikeTrainer,
        CalibrationStatus,
        ManualZeroCalibration,
        CrankLength,
        BikeTorque,
        BikePower,
        BikeDeadSpotAngles,
        BikeEnergy,
        BikeExtremeMagnitudes,
        BikePedalPowerBalance,
        BikePedalPowerContribution,
        BikePedalSmoothness,
        BikeTorqueEffectiveness,

        DeviceInfo,
        ConfirmConnection,

        // Footpod capabilities
        RunStepRate,
        RunSpeed,
        RunDistance,
        RunStride,
        RunSteps,
        RunMotion,
        ActivityDownload,
        RunSmoothness,
        DeviceTap,
        ActivityControl,
        Connection,
        RunCalibration,
        FirmwareVersion,

        // Bolt sensor  interfaces
        Environment,
        Elevation,
        XMotion,
        Gps,
        BoltWifi,
        BoltCfg,
        PressureCapability,
        TemperatureCapability,
        BoltShare,
        BoltWorkout,
        Accelerometer,
        SpinDown,
        Kickr,
        KickrAdvanced,
        KickrCfg,
        BoltNotif,
        BoltSensor,


        // Fitness Equipment sensor interfaces
        FEMeasurement,
        FEType,
        FEState,
        FEStateName,
        FEProgramName,
        FESensorInput,
        ButtonInput,
        FEUserDataControlPoint,
        FEControl,

        // Gear Shifting - Bike
        GearSelection,
        
        SaturatedHemoglobin,
        HemoglobinConcentration,
        SpinDownAdvanced,
        BoltFit,
        SessionStateControlPoint,

        // Generics
        GenericSpeed,
        GenericCadence,
        GenericPower,
        GenericGrade,
        
        KickrSerialCheck,
        
        TyrePressure,

        BoltFile,
        Headwind,
    }

    /**
     * This is the interface that all Capability data instances must implement.
     */
    interface Data {

        /**
         * Returns the {@link TimeInstant} that this data was recorded at.
         */
        @Deprecated
        @NonNull
        TimeInstant getTime();
        
        /**
         * Non-deprecated companion of getTime; neither method has a default body, so every
         * implementation must supply both.
         */
        long getTimeMs();

    }
}
