/*
 * Keeps the latest instantaneous cadence from an ANT+ bike power connection and forwards it: each
 * event stores the value, calls the inherited onNewValue, then the replaceable listener. No event
 * arrives until subscribeReceiver registers the callback.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc.IInstantaneousCadenceReceiver
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber

/**
 * Latest instantaneous cadence value
 */
class InstantaneousCadenceReceiver(
	private val powerPcc: AntPlusBikePowerPcc,
	override val onReceiverDone: (BaseReceiver) -> Unit = {}
): BaseReceiver(onReceiverDone, "InstantaneousCadenceReceiver") {

	private var instantaneousCadence: Int? = null

	var onUpdatedInstantaneousCadence: (cadence: Int) -> Unit = {}

	private val instantaneousCadenceReceiver = IInstantaneousCadenceReceiver { _, _, _, cadence ->
		Timber.tag("AntPowerDevice").d("IInstantaneousCadenceReceiver: $cadence")

		instantaneousCadence = cadence
		onValueUpdated()
	}

	fun subscribeReceiver() {
		powerPcc.subscribeInstantaneousCadenceEvent(instantaneousCadenceReceiver)
	}

	private fun onValueUpdated() {
		onNewValue()
		// Cadence was just assigned, so the listener runs on every event; the safe call only
		// unwraps the nullable field.
		instantaneousCadence?.also(onUpdatedInstantaneousCadence)
	}
}
