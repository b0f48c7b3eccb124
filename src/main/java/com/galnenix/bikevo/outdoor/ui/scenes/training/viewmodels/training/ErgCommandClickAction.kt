/*
 * Ignores the given value and only logs a fixed debug message.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import timber.log.Timber

val ergCommandClickAction: (Double) -> Unit = {
    Timber.d("Updated Resistance")
}
