/*
 * Reacts to fitness machine status reports. readValue parses the characteristic's current bytes
 * into a MachineStatusResponse. Storing that response in the response property clears the pending
 * target on the service's control point data whose change the machine reported. updatedValue,
 * indicate and notify have empty bodies, so only readValue feeds the observer.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer.MachineStatusResponse
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer.MachineStatusResponseFlags
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService
import kotlin.properties.Delegates

open class MachineStatusData(override val service: FitnessMachineService) : Characteristic(service, "MachineStatusData") {


    /**
     * The observer runs on every assignment, including a repeat of the same value. The old value
     * is ignored, and only the new op code picks which pending field is set to null.
     */
    var response: MachineStatusResponse? by Delegates.observable<MachineStatusResponse?>(null) { _, oldResponse, newResponse ->
        when(newResponse?.opCode) {
            MachineStatusResponseFlags.TARGET_INCLINE_CHANGED -> {
                service.controlPointData?.pendingTargetInclinationRange = null
            }
            MachineStatusResponseFlags.TARGET_RESISTANCE_LEVEL_CHANGED -> {
                service.controlPointData?.pendingTargetResistanceLevel = null
            }
            MachineStatusResponseFlags.TARGET_POWER_CHANGED -> {
                service.controlPointData?.pendingTargetPower = null
            }
            MachineStatusResponseFlags.INDOOR_BIKE_SIMULATION_PARAMETERS_CHANGED -> {
                service.controlPointData?.pendingTargetSimParameters = null
            }
            else -> {}
        }
    }

    override fun updatedValue() {

    }

    override fun readValue() {
        // The signed bytes are viewed as unsigned for the parser; when bgCharacteristic or its
        // value is missing, the safe calls pass null instead.
        response = MachineStatusResponse.readMachineStatus(bgCharacteristic?.value?.toUByteArray())
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    override fun notify(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        /**
         * The 16-bit number 0x2ADA placed in the Bluetooth base UUID.
         */
        const val UUID = "00002ada-0000-1000-8000-00805f9b34fb"
    }

}
