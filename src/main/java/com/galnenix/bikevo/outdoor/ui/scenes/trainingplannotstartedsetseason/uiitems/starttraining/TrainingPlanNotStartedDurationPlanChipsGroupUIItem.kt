/*
 * One duration chip that pairs an enum type and a label resource with a month count; its selection
 * and enabled flags change in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedStartTrainingDurationPlanChipsType

data class TrainingPlanNotStartedDurationPlanChipsGroupUIItem(
    val chipsType: TrainingPlanNotStartedStartTrainingDurationPlanChipsType,
    val titleResId: Int,
    var isSelected: Boolean = false,
    var isEnable: Boolean = true,
    val valueMouth: Int
)
