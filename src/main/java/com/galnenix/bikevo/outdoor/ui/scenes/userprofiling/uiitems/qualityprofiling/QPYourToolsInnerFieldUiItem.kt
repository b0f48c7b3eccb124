/*
 * Describes one tools input field: its type, title and hint resources, an optional error resource,
 * a mutable error flag, and text that starts empty.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemFieldEnum

data class QPYourToolsInnerFieldUiItem(

    val type: QPYourToolsContentItemFieldEnum,
    val titleResId: Int,
    val hintResId: Int,
    val errorResId: Int?,
    var error: Boolean,
    var content: String = ""
)
