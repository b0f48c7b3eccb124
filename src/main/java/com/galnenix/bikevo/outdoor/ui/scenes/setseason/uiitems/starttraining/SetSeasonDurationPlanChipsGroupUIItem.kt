/*
 * Describes one chip in the duration-plan question by its chip type, title resource id and integer
 * valueMouth.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonDurationPlanChipsType

/**
 * Chips start unselected and enabled, and both flags can be changed in place.
 */
data class SetSeasonDurationPlanChipsGroupUIItem (
    val chipsType: SetSeasonDurationPlanChipsType,
    val titleResId : Int,
    var isSelected : Boolean = false,
    var isEnable : Boolean = true,
    val valueMouth: Int
)
