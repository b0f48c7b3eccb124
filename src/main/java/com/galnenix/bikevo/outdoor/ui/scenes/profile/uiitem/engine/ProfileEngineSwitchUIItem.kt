/*
 * Two fixed label strings plus an isChecked flag that stays mutable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine

data class ProfileEngineSwitchUIItem(
    val uncheckedValueString: String,
    var isChecked: Boolean,
    val checkedValueString: String,
)
