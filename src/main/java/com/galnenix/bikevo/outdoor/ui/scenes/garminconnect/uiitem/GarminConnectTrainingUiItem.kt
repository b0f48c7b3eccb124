/*
 * Display data for one training session; only associated can change after creation, and both times
 * and both tags may be null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.TrainingTagsType

data class GarminConnectTrainingUiItem(
    val id: String,
    val title : String,
    val date: String,
    val outdoorTime: String?,
    val indoorTime: String?,
    val metabolicTag : TrainingTagsType?,
    val forceTag : TrainingTagsType?,
    var associated: Boolean,
)
