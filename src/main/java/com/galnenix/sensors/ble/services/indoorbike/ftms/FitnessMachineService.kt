/*
 * Wraps the standard Fitness Machine GATT service. It first builds fifteen characteristic
 * handlers, each owned by this service and keyed by its UUID string. It then exposes every one of
 * them as a typed, nullable property looked up from that map. isHeartRateSupported reads the
 * parsed machine features held by the feature handler to answer one capability question. The
 * properties are filled once during construction, so later changes to the contents of
 * characteristicTypes would not show in them.
 */
package com.galnenix.sensors.ble.services.indoorbike.ftms

import android.bluetooth.BluetoothGattService

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.ControlPointData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.CrossTrainerData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.Feature
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.IndoorBikeData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.MachineStatusData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.RowerData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.StairClimberData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.StepClimberData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.SupportedHeartRateRangeData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.SupportedInclinationRangeData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.SupportedPowerRangeData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.SupportedResistanceLevelRangeData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.SupportedSpeedRangeData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.TrainingStatusData
import com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine.TreadmillData
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service

class FitnessMachineService(override val device: BleDevice, override val bgService: BluetoothGattService) :
    Service(device, bgService, "FitnessMachineService") {

    companion object {
        /**
         * This is the 16-bit assigned number 0x1826 expanded into the Bluetooth base UUID.
         */
        const val UUID = "00001826-0000-1000-8000-00805f9b34fb"
    }

    /**
     * In this HashMap, two entries with an equal UUID string would keep only the later one. Each
     * lookup below succeeds only if its key equals the string used here exactly, letter case
     * included.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        ControlPointData.UUID to ControlPointData(this),
        MachineStatusData.UUID to MachineStatusData(this),
        TreadmillData.UUID to TreadmillData(this),
        CrossTrainerData.UUID to CrossTrainerData(this),
        StepClimberData.UUID to StepClimberData(this),
        StairClimberData.UUID to StairClimberData(this),
        RowerData.UUID to RowerData(this),
        IndoorBikeData.UUID to IndoorBikeData(this),
        TrainingStatusData.UUID to TrainingStatusData(this),
        SupportedSpeedRangeData.UUID to SupportedSpeedRangeData(this),
        SupportedInclinationRangeData.UUID to SupportedInclinationRangeData(this),
        SupportedResistanceLevelRangeData.UUID to SupportedResistanceLevelRangeData(this),
        SupportedPowerRangeData.UUID to SupportedPowerRangeData(this),
        SupportedHeartRateRangeData.UUID to SupportedHeartRateRangeData(this),
        Feature.UUID to Feature(this)
    )

    /**
     * These lookups run once, at construction, in declaration order. They must stay below
     * characteristicTypes, or they would index a map that is still null and throw. A missing
     * key, or an entry of another type, yields null through as? instead of failing.
     */
    val controlPointData: ControlPointData? =
        characteristicTypes[ControlPointData.UUID] as? ControlPointData

    /**
     * The order among these lookups does not matter, since each one reads only the finished map
     * and none reads another property.
     */
    val feature: Feature? =
        characteristicTypes[Feature.UUID] as? Feature

    val machineStatusData: MachineStatusData? =
        characteristicTypes[MachineStatusData.UUID] as? MachineStatusData

    /**
     * All six machine-type data handlers, from treadmill through indoor bike, are built and
     * exposed whatever kind of machine the device is.
     */
    val treadmillData: TreadmillData? =
        characteristicTypes[TreadmillData.UUID] as? TreadmillData

    val crossTrainerData: CrossTrainerData? =
        characteristicTypes[CrossTrainerData.UUID] as? CrossTrainerData

    val stepClimberData: StepClimberData? =
        characteristicTypes[StepClimberData.UUID] as? StepClimberData

    val stairClimberData: StairClimberData? =
        characteristicTypes[StairClimberData.UUID] as? StairClimberData

    val rowerData: RowerData? =
        characteristicTypes[RowerData.UUID] as? RowerData

    val indoorBikeData: IndoorBikeData? =
        characteristicTypes[IndoorBikeData.UUID] as? IndoorBikeData

    val trainingStatusData: TrainingStatusData? =
        characteristicTypes[TrainingStatusData.UUID] as? TrainingStatusData

    /**
     * The supported-range properties are declared in a different order from their map entries,
     * with resistance last here. This is harmless because each one is found by its key.
     */
    val supportedSpeedRangeData: SupportedSpeedRangeData? =
        characteristicTypes[SupportedSpeedRangeData.UUID] as? SupportedSpeedRangeData

    val supportedInclinationRangeData: SupportedInclinationRangeData? =
        characteristicTypes[SupportedInclinationRangeData.UUID] as? SupportedInclinationRangeData

    val supportedPowerRangeData: SupportedPowerRangeData? =
        characteristicTypes[SupportedPowerRangeData.UUID] as? SupportedPowerRangeData

    val supportedHeartRateRangeData: SupportedHeartRateRangeData? =
        characteristicTypes[SupportedHeartRateRangeData.UUID] as? SupportedHeartRateRangeData

    val supportedResistanceLevelRangeData: SupportedResistanceLevelRangeData? =
        characteristicTypes[SupportedResistanceLevelRangeData.UUID] as? SupportedResistanceLevelRangeData

    /**
     * Follows feature, machineFeatures and features, and any null along that chain gives false. It
     * returns true only when some entry has HEART_RATE_MEASUREMENT_SUPPORTED as first and true as
     * second. An entry with that type but false, or an empty feature list, gives false.
     */
    fun isHeartRateSupported(): Boolean {
        return feature?.machineFeatures?.features?.any {
            it.first == FitnessMachineSerializer.MachineFeatureType.HEART_RATE_MEASUREMENT_SUPPORTED && it.second
        } ?: false
    }
}
