/*
 * Icon and text resource ids for one training row; the time text id is nullable.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile

data class LWPStandardTrainingItemUiItem(
    val iconResId: Int,
    val timeTextResId: Int?,
    val descriptionTextResId: Int
)
