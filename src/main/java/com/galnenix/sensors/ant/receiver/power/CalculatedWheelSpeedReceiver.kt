/*
 * Relays calculated wheel-speed events from an ANT+ bike power connection as whole numbers to two
 * callbacks. The library listener is built from the wheel circumference given at construction, and
 * subscribeReceiver attaches it to the power connection. Each event stores the BigDecimal and
 * calls onNewValue. A non-null value then goes, truncated, first to onUpdatedCalculatedWheelSpeed
 * and then to onUpdatedCalculatedWheelSpeedInKmH.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import java.util.EnumSet
import timber.log.Timber

class CalculatedWheelSpeedReceiver(
    private val powerPcc: AntPlusBikePowerPcc,
    private val wheelCircumference: Double,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedWheelSpeedReceiver") {
    var calculatedWheelSpeed: BigDecimal? = null
    var onUpdatedCalculatedWheelSpeed: (Int) -> Unit = {}
    var onUpdatedCalculatedWheelSpeedInKmH: (Int) -> Unit = {}

    private val calculatedWheelSpeedReceiver = object : AntPlusBikePowerPcc.CalculatedWheelSpeedReceiver(
        BigDecimal(wheelCircumference.toString())
    ) {
        override fun onNewCalculatedWheelSpeed(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>?,
            dataSource: AntPlusBikePowerPcc.DataSource?,
            calculatedWheelSpeed1: BigDecimal?
        ) {
            Timber.tag("AntPowerDevice")
                .d("CalculatedWheelSpeedReceiver: $calculatedWheelSpeed1")
            // A null speed is stored too, and it triggers onNewValue but neither callback.
            calculatedWheelSpeed = calculatedWheelSpeed1
            onValueUpdated()
        }
    }

    fun subscribeReceiver() {
        powerPcc.subscribeCalculatedWheelSpeedEvent(
            calculatedWheelSpeedReceiver
        )
    }

    private fun onValueUpdated() {
        onNewValue()
        calculatedWheelSpeed?.let {
            var rawValue: Int
            // The fraction is cut off toward zero, so 25.9 gives 25.
            rawValue = if (it.signum() == 0) 0 else it.toInt()
            onUpdatedCalculatedWheelSpeed(rawValue)

            // The speed already arrives in km/h and is truncated toward zero in the same way.
            rawValue = if (it.signum() == 0) 0 else it.toInt()
            // The value is computed again from the same BigDecimal, so this callback gets the same
            // number the first callback just received.
            onUpdatedCalculatedWheelSpeedInKmH(rawValue)
        }
    }
}
