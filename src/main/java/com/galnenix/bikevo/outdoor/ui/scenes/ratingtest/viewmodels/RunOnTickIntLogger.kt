/*
 * Int callback that ignores its value and logs a debug message.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import timber.log.Timber

private object RunOnTickIntLogger : (Int) -> Unit {
    override fun invoke(value: Int) {
        Timber.d("Updated Resistance")
    }
}
