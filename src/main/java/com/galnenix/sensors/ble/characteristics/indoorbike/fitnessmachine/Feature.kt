/*
 * Reads the machine's feature characteristic into two parsed sets, the machine features and the
 * target setting features, both taken from the same characteristic. Once both are set, readValue
 * passes this object to onFeaturesIdentified. Notify and indicate do nothing, so these values
 * change only on a read.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService

open class Feature constructor(
    override val service: FitnessMachineService
) : Characteristic(service, "Feature") {

    var machineFeatures: FitnessMachineSerializer.MachineFeatures? = null
    var targetSettingsFeatures: FitnessMachineSerializer.TargetSettingFeatures? = null



    override fun readValue() {
        machineFeatures = FitnessMachineSerializer.MachineFeatures.getMachineFeatures(bgCharacteristic)
        targetSettingsFeatures =
                FitnessMachineSerializer.TargetSettingFeatures.getTargetSettingFeaturesByFlag(bgCharacteristic)
        // Called only after both fields are assigned, so a handler sees this read's results, which
        // may be null if parsing yielded nothing.
        onFeaturesIdentified(this)
    }

    override fun updatedValue() {

    }

    override fun notify(bluetoothGatt: BluetoothGatt) {

    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        const val UUID = "00002acc-0000-1000-8000-00805f9b34fb"
    }
}
