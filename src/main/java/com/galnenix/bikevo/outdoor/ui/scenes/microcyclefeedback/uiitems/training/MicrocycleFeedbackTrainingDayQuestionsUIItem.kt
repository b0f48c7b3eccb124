/*
 * Holds one Int title resource id for a training day questions item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training

data class MicrocycleFeedbackTrainingDayQuestionsUIItem(val titleTextResId: Int)
