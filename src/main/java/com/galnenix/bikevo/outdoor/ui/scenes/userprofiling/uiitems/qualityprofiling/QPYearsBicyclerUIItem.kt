/*
 * Pairs a QPYearsBicyclerEnum value with a title string resource id and a mutable state flag that
 * starts false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYearsBicyclerEnum

data class QPYearsBicyclerUIItem(
    val type: QPYearsBicyclerEnum,
    val titleTextResId: Int,
    var state: Boolean = false
)
