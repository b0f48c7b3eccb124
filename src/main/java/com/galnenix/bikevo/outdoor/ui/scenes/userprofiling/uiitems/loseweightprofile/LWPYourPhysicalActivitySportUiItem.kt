/*
 * Represents one selectable sport: its activity type, a string resource id for its name, and a
 * mutable checked flag that starts false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType

data class LWPYourPhysicalActivitySportUiItem(
    val type: LWPYourPhysicalActivityType,
    @StringRes val sportNameResId: Int,
    var checked: Boolean = false,
)
