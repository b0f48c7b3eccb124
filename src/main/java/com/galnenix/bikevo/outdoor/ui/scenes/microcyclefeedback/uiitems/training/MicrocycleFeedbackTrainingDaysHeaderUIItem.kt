/*
 * Pairs an Int title resource id with a dates text string for a header item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training

data class MicrocycleFeedbackTrainingDaysHeaderUIItem(val titleTextResId: Int,val datesText:String)
