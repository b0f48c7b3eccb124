/*
 * Drives a legacy Wahoo trainer control characteristic by writing commands built by
 * WahooLegacyTrainerSerializer. Switching to resistance, standard or sim mode cancels the shared
 * timer. ERG targets are not written directly: they are held in a field that a periodic task
 * flushes, so rapid target changes collapse into fewer writes.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.legacy

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService
import com.galnenix.sensors.ble.services.cycling.power.WahooLegacyTrainerSerializer

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

class WahooTrainer(override val service: CyclingPowerService): Characteristic(service, "Wahoo Trainer Legacy") {

    /**
     * Holds the latest ERG target not yet written. The task clears it after writing, and a null
     * value on the next tick makes the task stop the timer.
     */
    private var ergWriteWatts: Int? = null
    private var ergWriteTimerTask: TimerTask? = null
    /**
     * Replaced by a fresh Timer on every stopTask, because a cancelled java.util.Timer cannot
     * schedule again. It stays null until the first stopTask.
     */
    private var ergWriteTimer: Timer? = null

    private var bag: Set<Any> = setOf()

    companion object {
        const val UUID = "a026e005-0a7d-4ab3-97fa-f1500f9feb8b"
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {}

    override fun indicate(bluetoothGatt: BluetoothGatt) {}

    override fun readValue() {}

    override fun updatedValue() {}

    fun onWrite() {
        val unlockCommand = WahooLegacyTrainerSerializer.unlockCommand()
        Timber.d("WahooTrainer writeValue: ${writeValue(unlockCommand)}")
        onFeaturesIdentified(this)
    }

    fun setResistanceMode(resistance: Double) {
        stopTask()
        writeValue(WahooLegacyTrainerSerializer.setResistanceMode(resistance))
    }

    fun setStandardMode(level: Int) {
        stopTask()
        writeValue(WahooLegacyTrainerSerializer.setStandardMode(level.toByte()))
    }

    @Synchronized
    fun setErgMode(watts: Int) {
        ergWriteWatts = watts
        // Only the first call of a burst builds a task, and later calls only overwrite
        // ergWriteWatts. Example: 150 at t=0 is written at once; 160 and then 170 before t=2s
        // leave only 170, written at t=2s; at t=4s nothing is pending, so the timer is reset and
        // the next call starts over.
        if(ergWriteTimerTask == null) {
            stopTask()
            ergWriteTimerTask = object : TimerTask() {
                override fun run() {
                    // This locks the trainer rather than the TimerTask, so ticks never interleave
                    // with setErgMode or stopTask.
                    synchronized(this@WahooTrainer) {
                        writeErgWatts()
                        ergWriteWatts = null
                    }
                }
            }
            // This is non-null because stopTask has just created the timer.
            ergWriteTimer?.scheduleAtFixedRate(ergWriteTimerTask, 0, 2000)
        }
    }

    fun setSimMode(weight: Double, rollingResistanceCoefficient: Double, windResistanceCoefficient: Double) {
        stopTask()
        writeValue(WahooLegacyTrainerSerializer.setSimMode(weight, rollingResistanceCoefficient, windResistanceCoefficient))
    }

    fun setSimCRR(rollingResistanceCoefficient: Double) {
        writeValue(WahooLegacyTrainerSerializer.setSimCRR(rollingResistanceCoefficient))
    }

    fun setSimWindResistance(windResistanceCoefficient: Double) {
        writeValue(WahooLegacyTrainerSerializer.setSimWindResistance(windResistanceCoefficient))
    }

    fun setSimGrade(grade: Double) {
        writeValue(WahooLegacyTrainerSerializer.setSimGrade(grade))
    }

    fun setSimWindSpeed(metersPerSecond: Double) {
        writeValue(WahooLegacyTrainerSerializer.setSimWindSpeed(metersPerSecond))
    }

    fun setWheelCircumference(millimeters: Double) {
        writeValue(WahooLegacyTrainerSerializer.setWheelCircumference(millimeters))
    }

    // Writes the pending ERG target; with none pending, the timer is reset instead
    private fun writeErgWatts() {
        ergWriteWatts?.let {
            writeValue(WahooLegacyTrainerSerializer.setErgMode(it))
        } ?: run { stopTask() }
    }

    @Synchronized
    private fun stopTask() {
        ergWriteTimer?.cancel()
        ergWriteTimer = Timer()
        ergWriteTimerTask = null
    }
}
