/*
 * Describes one goal card by its type, icon and text resource ids; isSelected is mutable, starts
 * false and counts in equals and hashCode.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType

data class UserProfilingYourGoalCardUiItem(
    val type: UserProfilingType,
    val iconResId: Int,
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    var isSelected: Boolean = false
)
