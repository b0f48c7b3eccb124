/*
 * Describes one physical data question by its question type plus string resource ids for its title
 * and hint text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourPhysicalDataQuestionType

data class LWPYourPhysicalDataQuestionUiItem(
    val questionType: LWPYourPhysicalDataQuestionType,
    @StringRes val titleResId: Int,
    @StringRes val hintResId: Int,
)
