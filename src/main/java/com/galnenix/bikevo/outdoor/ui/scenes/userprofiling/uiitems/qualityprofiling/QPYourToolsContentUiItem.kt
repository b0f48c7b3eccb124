/*
 * Models one expandable section with an enum type, icon and title resources, and mutable inner
 * field items.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum

/**
 * Each instance gets its own new ArrayList for contentItems unless a list is passed in.
 */
data class QPYourToolsContentUiItem(
    val type: QPYourToolsContentItemEnum,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val contentItems: MutableList<QPYourToolsInnerFieldUiItem> = ArrayList(),
    var isExpanded: Boolean, //the content items is shown or not
    var contentTitle: String = ""
)
