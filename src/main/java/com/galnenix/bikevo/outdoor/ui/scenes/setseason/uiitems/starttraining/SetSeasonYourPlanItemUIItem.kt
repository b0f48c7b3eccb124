/*
 * Describes one plan entry by resource IDs; isVisible (default false) and titleDataStringText
 * (default null) can change after creation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining

data class SetSeasonYourPlanItemUIItem(
     val itemID: Int,
     val iconResId: Int,
     val titleDataTextResId: Int,
     val descriptionTextResId: Int,
     var isVisible: Boolean = false,
     var titleDataStringText: String? = null
)
