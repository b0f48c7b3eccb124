/*
 * Bundles a training day's title, description, quality id and date strings with an Int resource
 * id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training

data class MicrocycleFeedbackTrainingDaysDetailsUIItem(val title: String,val performedOnResId:Int,val descriptionText: String,val qualityId:String, val date:String)
