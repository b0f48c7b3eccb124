/*
 * Tracks the latest pedal power balance percentage from an ANT+ bike power connection;
 * subscribeReceiver registers a callback that stores each value, calls the inherited onNewValue
 * and then the listener.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc.IPedalPowerBalanceReceiver
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber

/**
 * Latest power percentage value
 */
class PedalPowerBalanceReceiver(
	private val powerPcc: AntPlusBikePowerPcc,
	override val onReceiverDone: (BaseReceiver) -> Unit = {}
): BaseReceiver(onReceiverDone, "PedalPowerBalanceReceiver") {

	// Public and writable, so callers can read the last percentage; it stays null until the first
	// event.
	var pedalPowerPercentage: Int? = null

	var onUpdatedPowerPercentage: (percentage: Int) -> Unit = {}

	private val pedalPowerBalanceReceiver = IPedalPowerBalanceReceiver { _, _, _, percentage ->
		Timber.tag("AntPowerDevice").d("IPedalPowerBalanceReceiver: pedalPowerPercentage $percentage")

		pedalPowerPercentage = percentage
		onValueUpdated()
	}

	fun subscribeReceiver() {
		powerPcc.subscribePedalPowerBalanceEvent(pedalPowerBalanceReceiver)
	}

	private fun onValueUpdated() {
		onNewValue()
		// Runs after onNewValue, so the base class sees each update before the listener does.
		pedalPowerPercentage?.also(onUpdatedPowerPercentage)
	}
}
