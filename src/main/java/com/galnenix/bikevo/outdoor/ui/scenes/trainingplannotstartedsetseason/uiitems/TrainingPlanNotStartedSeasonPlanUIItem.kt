/*
 * Describes a season plan row whose description may come as a literal string or a resource id,
 * both nullable; isEditable is mutable and defaults to false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedPlanType

data class TrainingPlanNotStartedSeasonPlanUIItem(
    val type: TrainingPlanNotStartedPlanType,
    val titleTextResId: Int,
    val descriptionTextString: String?,
    val descriptionTextResId: Int?,
    var isEditable: Boolean = false
)
