/*
 * Sends control commands to a trainer through this characteristic and parses the status replies it
 * notifies. Every setter except setManualPower first calls stopTask, then builds a message with
 * CycleOpsSerializer.setControlMode and writes it. setManualPower instead stores a target and
 * keeps a timer that writes the latest target every two seconds with
 * WahooLegacyTrainerSerializer.setErgMode. The timer, task and target fields are shared by the
 * setters and the timer thread, guarded by this object's monitor.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.cycleops

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.power.WahooLegacyTrainerSerializer
import com.galnenix.sensors.ble.services.indoorbike.cycleops.CycleOpsSerializer
import com.galnenix.sensors.ble.services.indoorbike.cycleops.CycleOpsService

import java.util.Timer
import java.util.TimerTask

open class ControlPoint(override val service: CycleOpsService) : Characteristic(service, "Control Point") {

    companion object {
        const val UUID = "ca31a533-a858-4dc7-a650-fdeb6dad4c14"
    }

    /**
     * Parses the latest value with readResponse; a null result is ignored.
     */
    override fun updatedValue() {
        val response = CycleOpsSerializer.readResponse(bgCharacteristic)
        if (response != null) {
            when (response.status) {
                CycleOpsSerializer.ControlStatus.SPEED_OKAY -> {
                }
                CycleOpsSerializer.ControlStatus.SPEED_UP -> {
                }
                CycleOpsSerializer.ControlStatus.SPEED_DOWN -> {
                }
                CycleOpsSerializer.ControlStatus.ROLL_DOWN_INITIALIZING -> {
                }
                CycleOpsSerializer.ControlStatus.ROLL_DOWN_IN_PROCESS -> {
                }
                CycleOpsSerializer.ControlStatus.ROLL_DOWN_PASSED -> {
                }
                CycleOpsSerializer.ControlStatus.ROLL_DOWN_FAILED -> {
                }
            }
        }
    }

    override fun readValue() {
    }

    /**
     * Notifications are enabled before the characteristic is reported as identified.
     */
    override fun notify(bluetoothGatt: BluetoothGatt) {
        enableNotify(bluetoothGatt)
        onFeaturesIdentified(this)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
    }

    fun setHeadlessMode() {
        // Stopping the erg timer first keeps a pending tick from overwriting this mode with a
        // power target two seconds later.
        stopTask()
        val message = CycleOpsSerializer.setControlMode(CycleOpsSerializer.ControlMode.HEADLESS)
        writeValue(message)
    }

    fun setWheelCircumference(tenthsMillimeter: Int) {

    }

    /**
     * Shares this object's monitor with the timer body and stopTask, so a new target cannot be
     * lost between a write and the clearing of the target.
     */
    @Synchronized
    fun setManualPower(targetWatts: Int) {
        ergWriteWatts = targetWatts
        // While a task exists, only the stored target changes and the next tick sends it. For
        // example, a call with 200 at t=0 writes 200 at once, a call with 210 at t=1 is written at
        // t=2, and with no new call the tick at t=4 finds no target and stops the timer.
        if (ergWriteTimerTask == null) {
            // ergWriteTimer starts null, so this call is what creates the Timer that the schedule
            // below needs.
            stopTask()
            ergWriteTimerTask = object : TimerTask() {
                override fun run() {
                    synchronized(this@ControlPoint) {
                        writeErgWatts()
                        // Clearing marks the target as sent, so a tick with no newer target ends
                        // the repetition.
                        ergWriteWatts = null
                    }
                }
            }
            // Zero delay, then a 2000 ms period.
            ergWriteTimer?.scheduleAtFixedRate(ergWriteTimerTask, 0, 2 /*sec*/ * 1000)
        }
    }


    fun setManualSlope(riderWeight: Int, gradePercent: Int) {
        stopTask()
        val message = CycleOpsSerializer.setControlMode(
                CycleOpsSerializer.ControlMode.MANUAL_SLOPE, riderWeight, gradePercent)
        writeValue(message)
    }

    fun setPowerRange(lowerTargetWatts: Int, upperTargetWatts: Int) {
        stopTask()
        val message = CycleOpsSerializer.setControlMode(
                CycleOpsSerializer.ControlMode.POWER_RANGE, lowerTargetWatts, upperTargetWatts)
        writeValue(message)
    }

    fun setWarmUp() {
        stopTask()
        val message = CycleOpsSerializer.setControlMode(
                CycleOpsSerializer.ControlMode.WARM_UP)
        writeValue(message)
    }

    fun setRollDown() {
        stopTask()
        val message = CycleOpsSerializer.setControlMode(
                CycleOpsSerializer.ControlMode.ROLL_DOWN)
        writeValue(message)
    }

    private var ergWriteWatts: Int? = null
    private var ergWriteTimer: Timer? = null
    private var ergWriteTimerTask: TimerTask? = null
    private fun writeErgWatts() {
        // With no stored target, the timer is cancelled instead of writing.
        ergWriteWatts?.let {
            val message = WahooLegacyTrainerSerializer.setErgMode(it)
            writeValue(message)
        } ?: stopTask()
    }

    @Synchronized
    private fun stopTask() {
        // A cancelled java.util.Timer cannot schedule again, so a fresh one replaces it for the
        // next setManualPower.
        ergWriteTimer?.cancel()
        ergWriteTimer = Timer()
        ergWriteTimerTask = null
    }
}
