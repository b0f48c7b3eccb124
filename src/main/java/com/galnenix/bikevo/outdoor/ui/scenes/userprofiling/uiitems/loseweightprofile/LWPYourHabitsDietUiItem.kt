/*
 * One diet option: an LWPDietType, its title resource id and a mutable selection flag that
 * defaults to false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPDietType

data class LWPYourHabitsDietUiItem(
    val dietType: LWPDietType,
    val titleResId: Int,
    var isSelected: Boolean = false
)
