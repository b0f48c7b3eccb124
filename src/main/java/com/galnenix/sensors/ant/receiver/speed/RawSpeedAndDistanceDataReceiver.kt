/*
 * Subscribes to raw speed and distance events and only logs the cumulative revolution count each
 * one carries. No value is stored, and onNewValue is not called.
 */
package com.galnenix.sensors.ant.receiver.speed

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber

class RawSpeedAndDistanceDataReceiver(
    private val speedPcc: AntPlusBikeSpeedDistancePcc,
    override val onReceiverDone: (BaseReceiver) -> Unit = {}
) : BaseReceiver(onReceiverDone, "RawSpeedAndDistanceDataReceiver") {

    var cumulativeRevolutions: Long = 0

    fun subscribeReceiver() {
        speedPcc.subscribeRawSpeedAndDistanceDataEvent(rawSpeedAndDistanceDataReceiver)
    }

    private val rawSpeedAndDistanceDataReceiver =
        AntPlusBikeSpeedDistancePcc.IRawSpeedAndDistanceDataReceiver { _, _, _, cumulativeRevolutions ->
            Timber.tag("AntSpeedDevice").d("IRawSpeedAndDistanceDataReceiver cumulativeRevolutions: $cumulativeRevolutions")
        }
}
