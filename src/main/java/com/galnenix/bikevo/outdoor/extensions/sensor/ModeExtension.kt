/*
 * Maps each radio mode to its icon. The when has no else branch, so any new Mode entry needs a
 * branch here.
 */
package com.galnenix.bikevo.outdoor.extensions.sensor

import androidx.annotation.DrawableRes
import com.galnenix.bikevo.outdoor.R
import com.galnenix.sensors.models.enums.Mode
import com.galnenix.sensors.models.enums.Mode.*

@DrawableRes
fun Mode.getIconResId() = when (this) {
    ANT -> R.drawable.ic_ant
    BLE -> R.drawable.ic_bluethoot
}
