/*
 * Drives the fitness machine control point: each command method encodes its request with
 * IndoorBikeSimulationParameters, writes it and returns the encoded bytes, and readValue parses
 * the machine's reply. The four pending fields link the two sides: a target setter fills its field
 * before writing and does nothing more while the field is non-null, and readValue clears it when a
 * reply with the matching op code arrives, so at most one request per target kind is in flight.
 * Setters also skip writes whose value already equals the target reported by
 * service.machineStatusData. hasControl is derived only from replies.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer.IndoorBikeSimulationParameters
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService
import kotlin.math.abs
import timber.log.Timber

open class ControlPointData constructor(
    override val service: FitnessMachineService
) : Characteristic(service, "ControlPointData") {

    var pendingTargetResistanceLevel: Double? = null
    var pendingTargetInclinationRange: Double? = null
    var pendingTargetSimParameters: FitnessMachineSerializer.IndoorBikeSimulationParameters? = null
    var pendingTargetPower: Int? = null

    /**
     * Last reply parsed by readValue; it is replaced on every read, possibly with null, in which
     * case no state below changes.
     */
    var response: FitnessMachineSerializer.ControlPointResponse? = null
    var hasControl: Boolean = false
        private set



    override fun readValue() {
        response = FitnessMachineSerializer.ControlPointResponse.readControlPointResponse(bgCharacteristic?.value)
        Timber.tag("FTMS").d("readValue-> response:${response}")

        response?.run {
            // Track whether the machine has granted control to this client
            if (requestOpCode == FitnessMachineSerializer.ControlOpCode.REQUEST_CONTROL) {
                hasControl = resultCode == FitnessMachineSerializer.ResultCode.SUCCESS
            } else if (resultCode == FitnessMachineSerializer.ResultCode.CONTROL_NOT_PERMITTED) {
                // A refusal of any other command means control was lost; all other results leave
                // hasControl as it was.
                hasControl = false
            }

            // A reply with any result code, success or failure, frees its target kind for the next
            // request; replies to other op codes clear nothing.
            when (requestOpCode) {
                FitnessMachineSerializer.ControlOpCode.SET_TARGET_POWER -> {
                    pendingTargetPower = null
                }
                FitnessMachineSerializer.ControlOpCode.SET_TARGET_RESISTANCE_LEVEL -> {
                    pendingTargetResistanceLevel = null
                }
                FitnessMachineSerializer.ControlOpCode.SET_TARGET_INCLINATION -> {
                    pendingTargetInclinationRange = null
                }
                FitnessMachineSerializer.ControlOpCode.SET_INDOOR_BIKE_SIMULATION_PARAMETERS -> {
                    pendingTargetSimParameters = null
                }
                else -> {}
            }
        }
    }

    override fun updatedValue() {
        //nothing to do.
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        enableNotify(bluetoothGatt)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
        enableIndication(bluetoothGatt)
    }

    /**
     * Unlike the target setters, the control, reset, start and spin-down commands have no pending
     * guard and are written on every call; the write result is only logged or ignored.
     */
    fun requestControl(): ByteArray {
        val bytes = IndoorBikeSimulationParameters.requestControl()
        Timber.tag("FTMS").d("ask requestControl")
        val success = writeValue(bytes)
        Timber.tag("FTMS").d("requestControl-> success:$success")
        return bytes
    }

    fun reset(): ByteArray {
        val bytes = IndoorBikeSimulationParameters.reset()
        val success = writeValue(bytes)
        Timber.tag("FTMS").d("reset-> success:$success")
        return bytes
    }

    fun startOrResume(): ByteArray {
        val bytes = IndoorBikeSimulationParameters.startOrResume()
        writeValue(bytes)
        return bytes
    }

    fun setTargetResistanceLevel(level: Double): ByteArray {
        val bytes = IndoorBikeSimulationParameters.setTargetResistanceLevel(level)
        // While a resistance request awaits its reply, the new level is still encoded and returned
        // but not sent, so it is dropped rather than queued.
        if(pendingTargetResistanceLevel != null) return bytes
        val currentValue = service.machineStatusData?.response?.targetResistanceLevel
        // A difference below one ulp of the current target counts as equal: with current 5.0 and
        // level 5.0 the difference 0 is below ulp(5.0) ≈ 8.9e-16, so nothing is written. With no
        // machine status yet, the write always goes out.
        if(currentValue == null || abs(level - currentValue) >= Math.ulp(currentValue) ) {
            pendingTargetResistanceLevel = level
            // Clearing on a failed write keeps a request that never left from blocking later ones.
            if (!writeValue(bytes)) pendingTargetResistanceLevel = null
        }
        return bytes
    }

    fun setTargetPower(watts: Int): ByteArray {
        val bytes = IndoorBikeSimulationParameters.setTargetPower(watts)
        if(pendingTargetPower != null) return bytes
        val currentValue = service.machineStatusData?.response?.targetPower
        // The reported target is a Short, so watts is narrowed before comparing; a request for 200
        // while the status reports 200 skips the write.
        if(currentValue == null || currentValue != watts.toShort()) {
            pendingTargetPower = watts
            if (!writeValue(bytes)) pendingTargetPower = null
        }
        return bytes
    }

    fun setTargetInclination(
        targetInclination: Double
    ): ByteArray {
        val bytes = IndoorBikeSimulationParameters.setTargetInclinationRange(targetInclination)
        if(pendingTargetInclinationRange != null) return bytes
        val currentValue = service.machineStatusData?.response?.targetInclinationLevel
        // Same one-ulp equality test as for resistance, against the reported inclination target.
        if(currentValue == null || abs(targetInclination - currentValue) >= Math.ulp(currentValue) ) {
            pendingTargetInclinationRange = targetInclination
            if (!writeValue(bytes)) pendingTargetInclinationRange = null
        }
        return bytes
    }

    fun setIndoorBikeSimulationParameters(
        windSpeed: Double,
        grade: Double,
        rollingResistance: Double,
        windResistance: Double
    ): ByteArray {
        val simulationParameters = IndoorBikeSimulationParameters(windSpeed, grade, rollingResistance, windResistance)
        val bytes = IndoorBikeSimulationParameters.setIndoorBikeSimulationParameters(simulationParameters)
        if(pendingTargetSimParameters != null) return bytes
        val currentValue = service.machineStatusData?.response?.targetSimParameters
        // Whether to send is decided by equals between the new parameter object and the reported
        // one.
        if(currentValue == null || currentValue != simulationParameters ) {
            pendingTargetSimParameters = simulationParameters
            // A copy is written, so the array returned to the caller is a separate object from the
            // one passed to writeValue.
            if (!writeValue(bytes.clone())) pendingTargetSimParameters = null
        }
        return bytes
    }

    fun startSpinDownProcess(): ByteArray {
        val bytes = IndoorBikeSimulationParameters.startSpinDownControl()
        writeValue(bytes)
        return bytes
    }

    companion object {
        const val UUID = "00002ad9-0000-1000-8000-00805f9b34fb"
    }
}
