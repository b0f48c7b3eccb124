/*
 * Takes an Int and does nothing; calling it has no effect.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

val runOnTickNoOpInt: (Int) -> Unit = {}
