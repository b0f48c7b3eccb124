/*
 * Separates a required data field from an optional one.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourDataFieldUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourDataOptionalFieldUiItem

sealed class QualityProfilingYourData {
    class Content(val content: QPYourDataFieldUiItem) : QualityProfilingYourData()
    /**
     * isExpanded is mutable and starts false, so the expanded state lives on this instance and is
     * lost if a new Optional is built.
     */
    class Optional(val optional: QPYourDataOptionalFieldUiItem, var isExpanded: Boolean = false) : QualityProfilingYourData()
}
