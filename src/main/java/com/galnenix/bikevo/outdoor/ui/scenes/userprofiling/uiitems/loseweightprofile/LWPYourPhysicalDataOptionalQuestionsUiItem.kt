/*
 * Groups a title string resource id with an ordered list of physical data types that fall under
 * that title.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile.LWPYourPhysicalDataType

data class LWPYourPhysicalDataOptionalQuestionsUiItem(
    @StringRes val titleResId: Int,
    val yourPhysicalDataQuestions: List<LWPYourPhysicalDataType>,
)
