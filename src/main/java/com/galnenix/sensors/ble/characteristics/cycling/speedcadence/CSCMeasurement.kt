/*
 * Turns speed and cadence measurement packets into km/h and rpm. Each updatedValue may parse a new
 * reading, throttled by an interval derived from the last speed. Assigning measurementData
 * triggers its observer, which compares the new sample with the previous one and fires both
 * callbacks. Nothing is computed until two readings exist.
 */
package com.galnenix.sensors.ble.characteristics.cycling.speedcadence

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.Settings
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.CyclingSerializer
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceSerializer
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceService
import kotlin.properties.Delegates
import timber.log.Timber

class CSCMeasurement(override val service: CyclingSpeedCadenceService) : Characteristic(service, "CSCMeasurement") {

    /**
     * Copied from Settings once at construction.
     */
    var wheelCircumferenceMM = Settings.wheelCircumference

    var speedKPH : Double? = null
        private set
    var crankRPM: Double? = null
        private set

    var onUpdatedCalculatedSpeed: (speedKPH: Double) -> Unit = {}
    var onUpdatedCalculatedCadence: (rpm: Double) -> Unit = {}

    /**
     * The first assignment has a null oldValue, so speed and cadence stay null until the second
     * reading.
     */
    var measurementData: CyclingSerializer.CyclingMeasurementData? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != null && newValue != null) {

            speedKPH = CyclingSerializer.calculateWheelKPH(newValue, oldValue, wheelCircumferenceMM, 1024)
            // A null result reaches listeners as 0.0 while speedKPH itself stays null.
            onUpdatedCalculatedSpeed(speedKPH ?: 0.0)

            crankRPM = CyclingSerializer.calculateCrankRPM(newValue, oldValue)
            Timber.tag("SpeedCadence").d("Measurement: speed $speedKPH, cadence  $crankRPM")
            onUpdatedCalculatedCadence(crankRPM ?: 0.0)
        }
    }
        private set

    override fun updatedValue() {
        bgCharacteristic?.let { bgCharacteristic ->


            val now = System.currentTimeMillis()
            // Minimum time between readings, scaled to the duration of one wheel revolution
            var interval = 0.8
            speedKPH?.let {
                // Converts km/h to mm/s: 30 km/h gives 8333 mm/s, so a 2100 mm wheel gives 0.23 s,
                // clamped up to 0.5 s.
                val inc: Double = it * (1000 / 3.6)
                interval = Math.max(0.5, Math.min(wheelCircumferenceMM / inc * 0.9, 1.5))
            }
            measurementData?.let {
                // Packets arriving sooner are dropped, keeping the stored sample unchanged.
                if (now - it.timestamp > interval * 1000) {
                    measurementData = CyclingSpeedCadenceSerializer.readMeasurement(bgCharacteristic)
                }
            } ?: kotlin.run {
                measurementData = CyclingSpeedCadenceSerializer.readMeasurement(bgCharacteristic)
            }
            // Runs even when the packet was skipped.
            onUpdatedValue()
        }
    }

    override fun readValue() {

    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        enableNotify(bluetoothGatt)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {

    }

    companion object {
        const val UUID = "00002a5b-0000-1000-8000-00805f9b34fb"
    }

}
