/*
 * View model for the welcome scene, holding no state of its own.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.welcome.viewmodels

import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel

class WelcomeViewModel : BaseViewModel() {
    fun onAnimationFinish() {
    }
}
