/*
 * Describes a white-button item by TrainingPlanUIItemType with text resource ids, where only the
 * title may be null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType

data class TrainingPlanWhiteBtnUiItem(
    val type: TrainingPlanUIItemType,
    val titleResId: Int?,
    val descriptionResId:Int ,
    val buttonTextResId: Int
)
