/*
 * Puts a habits question and a diet question under one sealed type. Each variant wraps exactly one
 * UI item, and code chooses between them by matching on the variant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsDietQuestionUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourHabitsQuestionUiItem

sealed class LWPYourHabitsDataType {
    class Question(val question: LWPYourHabitsQuestionUiItem) : LWPYourHabitsDataType()
    class Diets(val dietQeustion: LWPYourHabitsDietQuestionUiItem) : LWPYourHabitsDataType()
}
