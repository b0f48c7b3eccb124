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
        const val UUID = "00001826-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Keys are the lower-case 128-bit forms of 16-bit Bluetooth SIG UUIDs. Every entry is built
     * eagerly with this service, whether or not the device exposes that characteristic.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        "00002ad9-0000-1000-8000-00805f9b34fb" to ControlPointData(this),
        "00002ada-0000-1000-8000-00805f9b34fb" to MachineStatusData(this),
        "00002acd-0000-1000-8000-00805f9b34fb" to TreadmillData(this),
        "00002ace-0000-1000-8000-00805f9b34fb" to CrossTrainerData(this),
        "00002acf-0000-1000-8000-00805f9b34fb" to StepClimberData(this),
        "00002ad0-0000-1000-8000-00805f9b34fb" to StairClimberData(this),
        "00002ad1-0000-1000-8000-00805f9b34fb" to RowerData(this),
        "00002ad2-0000-1000-8000-00805f9b34fb" to IndoorBikeData(this),
        "00002ad3-0000-1000-8000-00805f9b34fb" to TrainingStatusData(this),
        "00002ad4-0000-1000-8000-00805f9b34fb" to SupportedSpeedRangeData(this),
        "00002ad5-0000-1000-8000-00805f9b34fb" to SupportedInclinationRangeData(this),
        "00002ad6-0000-1000-8000-00805f9b34fb" to SupportedResistanceLevelRangeData(this),
        "00002ad8-0000-1000-8000-00805f9b34fb" to SupportedPowerRangeData(this),
        "00002ad7-0000-1000-8000-00805f9b34fb" to SupportedHeartRateRangeData(this),
        "00002acc-0000-1000-8000-00805f9b34fb" to Feature(this)
    )

    /**
     * These lookups run once, at construction, in declaration order. They must stay below
     * characteristicTypes, or they would index a map that is still null and throw. A key with a
     * typo, or an entry of another type, yields null through as? instead of failing.
     */
    val controlPointData: ControlPointData? =
        characteristicTypes["00002ad9-0000-1000-8000-00805f9b34fb"] as? ControlPointData

    val feature: Feature? =
        characteristicTypes["00002acc-0000-1000-8000-00805f9b34fb"] as? Feature

    val machineStatusData: MachineStatusData? =
        characteristicTypes["00002ada-0000-1000-8000-00805f9b34fb"] as? MachineStatusData

    val treadmillData: TreadmillData? =
        characteristicTypes["00002acd-0000-1000-8000-00805f9b34fb"] as? TreadmillData

    val crossTrainerData: CrossTrainerData? =
        characteristicTypes["00002ace-0000-1000-8000-00805f9b34fb"] as? CrossTrainerData

    val stepClimberData: StepClimberData? =
        characteristicTypes["00002acf-0000-1000-8000-00805f9b34fb"] as? StepClimberData

    val stairClimberData: StairClimberData? =
        characteristicTypes["00002ad0-0000-1000-8000-00805f9b34fb"] as? StairClimberData

    val rowerData: RowerData? =
        characteristicTypes["00002ad1-0000-1000-8000-00805f9b34fb"] as? RowerData

    val indoorBikeData: IndoorBikeData? =
        characteristicTypes["00002ad2-0000-1000-8000-00805f9b34fb"] as? IndoorBikeData

    val trainingStatusData: TrainingStatusData? =
        characteristicTypes["00002ad3-0000-1000-8000-00805f9b34fb"] as? TrainingStatusData

    val supportedSpeedRangeData: SupportedSpeedRangeData? =
        characteristicTypes["00002ad4-0000-1000-8000-00805f9b34fb"] as? SupportedSpeedRangeData

    val supportedInclinationRangeData: SupportedInclinationRangeData? =
        characteristicTypes["00002ad5-0000-1000-8000-00805f9b34fb"] as? SupportedInclinationRangeData

    /**
     * Power range is 2ad8 and heart rate range is 2ad7, out of numeric order. Keep each key paired
     * with its entry in the map.
     */
    val supportedPowerRangeData: SupportedPowerRangeData? =
        characteristicTypes["00002ad8-0000-1000-8000-00805f9b34fb"] as? SupportedPowerRangeData

    val supportedHeartRateRangeData: SupportedHeartRateRangeData? =
        characteristicTypes["00002ad7-0000-1000-8000-00805f9b34fb"] as? SupportedHeartRateRangeData

    val supportedResistanceLevelRangeData: SupportedResistanceLevelRangeData? =
        characteristicTypes["00002ad6-0000-1000-8000-00805f9b34fb"] as? SupportedResistanceLevelRangeData

    /**
     * False when the feature characteristic, its machineFeatures or its features list is null.
     * True only when some HEART_RATE_MEASUREMENT_SUPPORTED pair has second set to true.
     */
    fun isHeartRateSupported(): Boolean {
        return feature?.machineFeatures?.features?.any {
            it.first == FitnessMachineSerializer.MachineFeatureType.HEART_RATE_MEASUREMENT_SUPPORTED && it.second
        } ?: false
    }
}
