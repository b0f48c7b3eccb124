/*
 * Subscribes to the plugin's calculated speed events, stores each non-null speed and reports it in
 * km/h as a whole number through onUpdatedCalculatedSpeedInKmH, after calling onNewValue. Null
 * speeds leave the stored value untouched and trigger no callback.
 */
package com.galnenix.sensors.ant.receiver.speed

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import java.util.EnumSet

class CalculatedSpeedReceiver(
    private val speedPcc: AntPlusBikeSpeedDistancePcc,
    private val wheelCircumference: Double,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedSpeedReceiver") {

    var onUpdatedCalculatedSpeedInKmH: ((Int) -> Unit) = {}

    // Holds the last speed received and stays at zero until the first event.
    var calculatedSpeed: BigDecimal = BigDecimal.ZERO

    fun subscribeReceiver() {
        speedPcc.subscribeCalculatedSpeedEvent(calculatedSpeedReceiver)
    }

    private val calculatedSpeedReceiver =
        object : AntPlusBikeSpeedDistancePcc.CalculatedSpeedReceiver(BigDecimal(wheelCircumference.toString())) {
            override fun onNewCalculatedSpeed(
                estTimestamp: Long, eventFlags: EnumSet<EventFlag>, calculatedSpeedValue: BigDecimal?
            ) {
                calculatedSpeedValue?.let { speed ->
                    calculatedSpeed = speed
                    onValueUpdated()
                }
            }
        }

    private fun onValueUpdated() {
        onNewValue()
        val speed = when (calculatedSpeed.signum()) {
            0 -> 0
            else -> {
                // m/s to km/h
                calculatedSpeed.multiply(BigDecimal(3.6)).toInt()
            }
        }
        onUpdatedCalculatedSpeedInKmH(speed)
    }
}
