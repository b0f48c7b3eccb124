/*
 * Pairs an LWPHowManyTimesDoYouDoPhysicalActivityType option with its title resource id; state is
 * a mutable flag, false by default, and is part of data-class equality.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowManyTimesDoYouDoPhysicalActivityType

data class LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
    val type: LWPHowManyTimesDoYouDoPhysicalActivityType,
    val titleTextResId: Int,
    var state: Boolean = false
)
