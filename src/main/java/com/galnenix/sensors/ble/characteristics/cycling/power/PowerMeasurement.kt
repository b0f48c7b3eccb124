/*
 * Turns power measurement notifications into power, wheel speed and crank cadence. updatedValue
 * decodes bgCharacteristic into measurementData only when no sample is stored or the stored one is
 * older than a speed-dependent threshold. Each assignment fires the observer, which compares the
 * new sample with the previous one and publishes the results through the three callbacks. The
 * first sample only seeds the comparison and produces no values.
 */
package com.galnenix.sensors.ble.characteristics.cycling.power

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.Settings
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.cycling.CyclingSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerSerializer
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import timber.log.Timber

class PowerMeasurement(override val service: CyclingPowerService) : Characteristic(service, "PowerMeasurement") {

    companion object {
        public const val UUID: String = "00002a63-0000-1000-8000-00805f9b34fb"
    }
    var crankRPM: Double? = null
        private set
    var instantaneousPower:Int? = null
        private set
    var speedKPH: Double? = null
        private set
    var onUpdatedCalculatedSpeed: (Double) -> Unit = {}
    var onUpdatedCalculatedCadence: (Double) -> Unit = {}
    var onUpdatedCalculatedPower: (Int) -> Unit = {}
    var wheelCircumferenceMM: Double = Settings.wheelCircumference
    /**
     * Runs on every assignment but computes nothing unless both the old and the new sample are
     * non-null.
     */
    var measurementData: CyclingPowerSerializer.PowerCyclingMeasurementData? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != null && newValue != null) {

            instantaneousPower = newValue.instantaneousPower
            // A null power is published as 0, and a null speed or cadence is published as 0.0.
            onUpdatedCalculatedPower.invoke(instantaneousPower?:0)

            speedKPH = CyclingSerializer.calculateWheelKPH(newValue, oldValue, wheelCircumferenceMM, 1024)
            onUpdatedCalculatedSpeed.invoke(speedKPH?: 0.0)
            crankRPM = CyclingSerializer.calculateCrankRPM(newValue, oldValue)
            Timber.d( "Measurement: speed $speedKPH, cadence  $crankRPM")
            onUpdatedCalculatedCadence.invoke(crankRPM ?: 0.0)
        }
    }
        private set
    override fun readValue() {
        // NOOP
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
        // NOOP
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        enableNotify(bluetoothGatt)
    }

    override fun updatedValue() {
        bgCharacteristic?.let { characteristic ->
            val now = System.currentTimeMillis()
            // The 0.8 s default applies while speed is unknown; otherwise the threshold is 0.9 of
            // one wheel revolution's time, clamped to 0.5–1.5 s. At 36 km/h, 10,000 mm/s with a
            // 2100 mm wheel gives 0.189 s, raised to 0.5. At 5 km/h it gives about 1.36 s. A speed
            // of 0 divides to Infinity, which clamps to 1.5.
            var thresholdSecond: Double = 0.8
            speedKPH?.let {
                // km/h to mm/s
                val v = it * (1_000_000.0 / 3600.0)
                val thresholdDist = (wheelCircumferenceMM / v) * 0.9
                thresholdSecond = max(0.5, min(thresholdDist, 1.5) )
            }
            measurementData?.let {
                if (now - it.timestamp > thresholdSecond * 1000) {
                    measurementData = CyclingPowerSerializer.readMeasurement(characteristic)
                }
            } ?: run {
                measurementData = CyclingPowerSerializer.readMeasurement(characteristic)
            }

            // Called for every notification, including ones skipped because the stored sample was
            // still fresh.
            onUpdatedValue()
        }
    }
}
