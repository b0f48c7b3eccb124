/*
 * Groups a question's title resource id with the chip items shown under it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining

data class SetSeasonDurationPlanQuestionUIItem (
    val titleTextResId: Int,
    val chips: List<SetSeasonDurationPlanChipsGroupUIItem>
)
