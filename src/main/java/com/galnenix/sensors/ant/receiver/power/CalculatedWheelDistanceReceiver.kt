/*
 * Turns calculated wheel-distance events from an ANT+ bike power connection into whole-number
 * updates. The library listener is built once from the wheel circumference, and subscribeReceiver
 * registers it. Each event stores the BigDecimal and calls onNewValue. When the value is not null,
 * it then passes the truncated value to onUpdatedCalculatedWheelDistance.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag
import com.galnenix.sensors.ant.receiver.BaseReceiver
import java.math.BigDecimal
import java.util.EnumSet
import timber.log.Timber

class CalculatedWheelDistanceReceiver(
    private val powerPcc: AntPlusBikePowerPcc,
    private val wheelCircumference: Double,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "CalculatedWheelDistanceReceiver") {
    var calculatedWheelDistance: BigDecimal? = null
    var onUpdatedCalculatedWheelDistance: (Int) -> Unit = {}

    private val calculatedWheelDistanceReceiver = object : AntPlusBikePowerPcc.CalculatedWheelDistanceReceiver(
        BigDecimal(wheelCircumference.toString())
    ) {
        override fun onNewCalculatedWheelDistance(
            estTimestamp: Long,
            eventFlags: EnumSet<EventFlag>?,
            dataSource: AntPlusBikePowerPcc.DataSource?,
            calculatedWheelDistance1: BigDecimal?
        ) {
            Timber.tag("AntPowerDevice")
                .d("calculatedWheelDistanceReceiver: $calculatedWheelDistance1")
            // A null reading still overwrites the stored value, but onValueUpdated then skips the
            // callback.
            calculatedWheelDistance = calculatedWheelDistance1
            onValueUpdated()
        }
    }

    fun subscribeReceiver() {
        powerPcc.subscribeCalculatedWheelDistanceEvent(
            calculatedWheelDistanceReceiver
        )
    }

    private fun onValueUpdated() {
        onNewValue()
        calculatedWheelDistance?.let {
            // 0.00 gives 0 and 153.8 gives 153, and a value beyond Int range keeps only its low 32
            // bits.
            val rawValue = if (it.signum() == 0) 0 else it.toInt()
            onUpdatedCalculatedWheelDistance(rawValue)
        }
    }
}
