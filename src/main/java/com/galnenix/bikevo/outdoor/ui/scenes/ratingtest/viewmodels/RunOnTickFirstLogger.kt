/*
 * Double callback that ignores its value and logs a fixed debug message.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import timber.log.Timber

private object RunOnTickFirstLogger : (Double) -> Unit {
    override fun invoke(value: Double) {
        Timber.d("Updated Resistance")
    }
}
