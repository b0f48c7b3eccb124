package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.TrainingTagsType

/**
 * Model for the single Item List
 */
data class GarminConnectAssociatedSessionUIItem(
    @StringRes val titleTextResId: Int,
    @StringRes val dateDescription: Int,
    val startingDate: Long,
    val endingDate: Long,
    val id: String,
    val titleSession: String,
    val date: String,
    val outdoorTime: String?,
    val indoorTime: String?,
    val metabolicTag: TrainingTagsType?,
    val forceTag: TrainingTagsType?
)
