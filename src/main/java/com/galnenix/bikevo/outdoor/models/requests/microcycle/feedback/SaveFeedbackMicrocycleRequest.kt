/*
 * Request body that submits feedback for one microcycle and workout, nesting the per-item quality
 * entries.
 */
package com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An omitted userPreferences defaults to an empty list, which serializes as an empty qualita
 * array.
 */
data class SaveFeedbackMicrocycleRequest(
    @Expose
    @SerializedName("id")
    var microCycleId: String,

    @Expose
    @SerializedName("id_allenamento")
    var workoutId: String,

    @Expose
    @SerializedName("qualita")
    var userPreferences: List<SaveFeedbackMicrocycleQualityRequestItem> = arrayListOf()
)
