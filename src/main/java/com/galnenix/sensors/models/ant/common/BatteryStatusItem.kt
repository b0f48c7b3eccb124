/*
 * Holds one battery report; only the voltage may be null, alongside status, battery count and
 * identifier.
 */
package com.galnenix.sensors.models.ant.common

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus
import java.math.BigDecimal

data class BatteryStatusItem(
    val batteryVoltage: BigDecimal?,
    val batteryStatus: BatteryStatus,
    val numberOfBatteries: Int,
    val batteryIdentifier: Int
)
