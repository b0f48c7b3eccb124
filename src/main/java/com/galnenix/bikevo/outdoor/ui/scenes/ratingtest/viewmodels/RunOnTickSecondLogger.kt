/*
 * Double callback that drops its value and logs the same fixed debug message.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import timber.log.Timber

private object RunOnTickSecondLogger : (Double) -> Unit {
    override fun invoke(value: Double) {
        Timber.d("Updated Resistance")
    }
}
