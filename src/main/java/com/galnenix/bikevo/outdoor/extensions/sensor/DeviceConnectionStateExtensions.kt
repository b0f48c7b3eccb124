/*
 * Chooses the link or link-off icon for a sensor connection state.
 */
package com.galnenix.bikevo.outdoor.extensions.sensor

import androidx.annotation.DrawableRes
import com.galnenix.bikevo.outdoor.R
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState

@DrawableRes
fun DeviceConnectionState.getIconResId() = when (this) {
    DeviceConnectionState.CONNECTED -> {
        R.drawable.ic_baseline_link_24
    }
    else -> {
        R.drawable.ic_baseline_link_off_24
    }
}
