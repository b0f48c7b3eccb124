/*
 * Puts the two kinds of lose-weight standard-training entries, a header and a training item, under
 * one sealed type so code can match on the variant with when.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPStandardTrainingItemUiItem

sealed class LWPStandardTrainingType {
    class Header(val header: UserProfilingHeaderUiItem) : LWPStandardTrainingType()
    class TrainingItem(val training: LWPStandardTrainingItemUiItem) : LWPStandardTrainingType()
}
