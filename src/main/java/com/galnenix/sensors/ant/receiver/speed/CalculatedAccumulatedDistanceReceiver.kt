/*
 * Subscribes to the plugin's calculated accumulated distance events, keeps the latest non-null
 * value and passes it on as a whole number to onUpdatedCalculatedDistance. The plugin computes the
 * distance from the wheel circumference given here, and each accepted event first calls onNewValue
 * and then the callback. An event with a null value changes nothing.
 */
package com.galnenix.sensors.ant.receiver.speed

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import java.util.EnumSet
import timber.log.Timber

class CalculatedAccumulatedDistanceReceiver(
    private val speedPcc: AntPlusBikeSpeedDistancePcc,
    private val wheelCircumference: Double,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedAccumulatedDistanceReceiver") {

    var onUpdatedCalculatedDistance: ((Int) -> Unit) = {}
    private var calculatedAccumulatedDistance: BigDecimal = BigDecimal.ZERO

    fun subscribeReceiver() {
        speedPcc.subscribeCalculatedAccumulatedDistanceEvent(calculatedAccumulatedDistanceEvent)
    }

    private val calculatedAccumulatedDistanceEvent =
        object : AntPlusBikeSpeedDistancePcc.CalculatedAccumulatedDistanceReceiver(BigDecimal(wheelCircumference.toString())) {
            override fun onNewCalculatedAccumulatedDistance(
                estTimestamp: Long, eventFlags: EnumSet<EventFlag>, calculatedAccumulatedDistanceValue: BigDecimal?
            ) {
                Timber.tag("AntSpeedDevice").d("New Distance: $calculatedAccumulatedDistance")
                calculatedAccumulatedDistanceValue?.let { accumulatedDistance ->
                    calculatedAccumulatedDistance = accumulatedDistance
                    onValueUpdated()
                }
            }
        }

    private fun onValueUpdated() {
        onNewValue()
        // Any fractional part is dropped, so 1234.9 becomes 1234, while zero maps straight to 0.
        val distance = when (calculatedAccumulatedDistance.signum()) {
            0 -> 0
            else -> calculatedAccumulatedDistance.toInt()
        }
        onUpdatedCalculatedDistance(distance)
    }
}
