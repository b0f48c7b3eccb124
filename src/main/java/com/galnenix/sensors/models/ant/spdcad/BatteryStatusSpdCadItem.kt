/*
 * Holds an optional battery voltage and an optional battery status; either may be null.
 */
package com.galnenix.sensors.models.ant.spdcad

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus
import java.math.BigDecimal

data class BatteryStatusSpdCadItem(
    val batteryVoltage: BigDecimal?,
    val batteryStatus: BatteryStatus?
)
