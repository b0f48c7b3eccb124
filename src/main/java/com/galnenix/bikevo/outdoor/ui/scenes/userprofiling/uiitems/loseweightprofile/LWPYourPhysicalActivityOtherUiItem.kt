/*
 * Pairs a physical activity type with a string resource id for its hint and a fixed, read-only
 * content text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalActivityType

data class LWPYourPhysicalActivityOtherUiItem(
    val type: LWPYourPhysicalActivityType,
    @StringRes val hintResId: Int,
    val content: String,
)
