/*
 * Groups a question's LWPYourHabitsType and title resource id with its list of
 * LWPYourHabitsDietUiItem options.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType

data class LWPYourHabitsDietQuestionUiItem(
    val questionType: LWPYourHabitsType,
    val titleResId: Int,
    val diets: List<LWPYourHabitsDietUiItem>
)
