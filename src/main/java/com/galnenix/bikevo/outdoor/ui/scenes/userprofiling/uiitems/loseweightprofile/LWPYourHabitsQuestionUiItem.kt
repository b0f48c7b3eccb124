/*
 * Describes one habits question with Android string resource ids for its texts and limits for its
 * input field.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType

/**
 * content and error are mutable vars, so equals and hashCode change when they are edited in place;
 * content starts empty.
 */
data class LWPYourHabitsQuestionUiItem(
    val questionType: LWPYourHabitsType,
    @StringRes val titleResId: Int,
    @StringRes val hintResId: Int,
    @StringRes val errorTextResId: Int,
    var content: String = "",
    val imeOptions: Int,
    val maxLength: Int,
    val errorHoursResId: String? = null,
    var error: Boolean,
)
