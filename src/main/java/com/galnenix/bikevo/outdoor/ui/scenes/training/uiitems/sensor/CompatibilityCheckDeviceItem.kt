/*
 * Defines the rows of a sensor compatibility check, one subclass per sensor kind. Each row holds a
 * resource id, an optional sensor and a MutableLiveData holding an optional sensor. Each subclass
 * passes its own kind to the shared type field.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor

import androidx.lifecycle.MutableLiveData
import com.galnenix.sensors.models.sensor.Sensor

/**
 * Each subclass fixes type, so code can read a row's kind without checking its class. Because the
 * class is sealed, a when over the four subclasses is exhaustive.
 */
sealed class CompatibilityCheckDeviceItem(
    val type: CompatibilityCheckDeviceType
) {
    enum class CompatibilityCheckDeviceType {
        DEVICE_SPEED,
        DEVICE_CADENCE,
        DEVICE_HEART_RATE,
        DEVICE_POWER
    }

    /**
     * All four subclasses have the same fields. Data-class equality compares typeResId, liveData
     * and sensor but never type.
     */
    data class DeviceSpeed(
        val typeResId: Int,
        val liveData: MutableLiveData<Sensor?>,
        val sensor: Sensor?
    ) : CompatibilityCheckDeviceItem(CompatibilityCheckDeviceType.DEVICE_SPEED)

    data class DeviceCadence(
        val typeResId: Int,
        val liveData: MutableLiveData<Sensor?>,
        val sensor: Sensor?
    ) : CompatibilityCheckDeviceItem(CompatibilityCheckDeviceType.DEVICE_CADENCE)

    data class DeviceHeartRate(
        val typeResId: Int,
        val liveData: MutableLiveData<Sensor?>,
        val sensor: Sensor?
    ) : CompatibilityCheckDeviceItem(CompatibilityCheckDeviceType.DEVICE_HEART_RATE)

    data class DevicePower(
        val typeResId: Int,
        val liveData: MutableLiveData<Sensor?>,
        val sensor: Sensor?
    ) : CompatibilityCheckDeviceItem(CompatibilityCheckDeviceType.DEVICE_POWER)

}
