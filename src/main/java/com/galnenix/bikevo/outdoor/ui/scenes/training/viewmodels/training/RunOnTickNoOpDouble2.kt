/*
 * Takes a Double and does nothing; it is visible only within this module.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

internal val runOnTickNoOpDouble2: (Double) -> Unit = {
}
