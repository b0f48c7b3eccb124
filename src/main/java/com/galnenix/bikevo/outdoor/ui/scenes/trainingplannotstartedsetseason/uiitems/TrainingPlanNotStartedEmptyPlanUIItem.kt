/*
 * Holds the text resource ids for an empty plan state of a given plan type; only the button id may
 * be null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedPlanType

data class TrainingPlanNotStartedEmptyPlanUIItem(
    val type: TrainingPlanNotStartedPlanType,
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val buttonTextResId: Int?
)
