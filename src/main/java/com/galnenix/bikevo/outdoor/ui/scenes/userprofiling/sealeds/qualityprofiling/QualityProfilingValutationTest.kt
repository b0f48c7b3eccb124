/*
 * Pairs a header with test content under one sealed type. Each variant carries one UI item, and
 * code picks the branch by matching with when.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPValidationTestContentUiItem

sealed class QualityProfilingValutationTest {
    class Header(val header: UserProfilingHeaderUiItem) : QualityProfilingValutationTest()
    class Content(val content: QPValidationTestContentUiItem) : QualityProfilingValutationTest()
}
