/*
 * Puts the three kinds of physical-data entries, a header, a single question and a block of
 * optional questions, under one sealed type so a when can branch on them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalDataOptionalQuestionsUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPYourPhysicalDataQuestionUiItem

sealed class LWPYourPhysicalDataType {
    class Header(val header: UserProfilingHeaderUiItem) : LWPYourPhysicalDataType()
    class Question(val question: LWPYourPhysicalDataQuestionUiItem) : LWPYourPhysicalDataType()
    /**
     * Wraps one optional-questions item as a whole. It is kept apart from Question so the two can
     * be handled in separate branches.
     */
    class OptionalQuestions(val questions: LWPYourPhysicalDataOptionalQuestionsUiItem) : LWPYourPhysicalDataType()
}
