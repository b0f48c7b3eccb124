/*
 * Tracks the latest pedal smoothness reading from an ANT+ bike power connection: a separate-pedals
 * flag plus left-or-combined and right values. Each event overwrites all three fields, calls the
 * inherited onNewValue, then notifies the listener, once subscribeReceiver has registered the
 * callback.
 */
package com.galnenix.sensors.ant.receiver.power

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc.IPedalSmoothnessReceiver
import com.galnenix.sensors.ant.receiver.BaseReceiver
import timber.log.Timber
import java.math.BigDecimal

/**
 * Latest pedal smoothness value, both left and right if available
 */
class PedalSmoothnessReceiver(
	private val powerPcc: AntPlusBikePowerPcc,
	override val onReceiverDone: (BaseReceiver) -> Unit = {}
): BaseReceiver(onReceiverDone, "PedalSmoothnessReceiver") {

	var leftOrCombinedPedalSmoothness: BigDecimal? = null

	var rightPedalSmoothness: BigDecimal? = null

	var separatePedalSmoothnessSupport: Boolean? = null

	/** Missing smoothness values are reported as ONE */
	var onUpdatedPedalSmoothness: (
		separatePedalSmoothnesses: Boolean,
		pedalSmoothness: BigDecimal,
		rightPedalSmoothness: BigDecimal
	) -> Unit = { _, _, _ -> }

	private val pedalSmoothnessReceiver = IPedalSmoothnessReceiver { _, _, _, separatePedalSmoothness, leftOrCombinedPedalSmoothness, rightPedalSmoothness ->
		Timber.tag("AntPowerDevice").d("IPedalSmoothnessReceiver")

		// All three fields are replaced on every event, so a null from the device clears an
		// earlier value rather than keeping it.
		this.separatePedalSmoothnessSupport = separatePedalSmoothness
		this.leftOrCombinedPedalSmoothness = leftOrCombinedPedalSmoothness
		this.rightPedalSmoothness = rightPedalSmoothness

		onValueUpdated()
	}

	fun subscribeReceiver() {
		powerPcc.subscribePedalSmoothnessEvent(pedalSmoothnessReceiver)
	}

	private fun onValueUpdated() {
		onNewValue()

		// The listener is skipped while the support flag is null; either smoothness left null is
		// passed as BigDecimal.ONE instead of dropping the call.
		separatePedalSmoothnessSupport?.also {
			onUpdatedPedalSmoothness(
				it,
				leftOrCombinedPedalSmoothness ?: BigDecimal.ONE,
				rightPedalSmoothness ?: BigDecimal.ONE
			)
		}
	}
}
