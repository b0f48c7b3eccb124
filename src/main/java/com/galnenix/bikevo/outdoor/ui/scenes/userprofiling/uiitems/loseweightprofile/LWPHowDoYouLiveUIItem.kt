/*
 * Pairs an LWPHowDoYouLiveType option with its title resource id and a mutable state flag that
 * defaults to false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowDoYouLiveType

data class LWPHowDoYouLiveUIItem(
    val type: LWPHowDoYouLiveType,
    val titleTextResId: Int,
    var state: Boolean = false
)
