/*
 * Top-level Gson model of a test training, combining a TriningActivity list and TrainingSensor
 * entries with name, description, numeric type and version, and a hasPowerData flag.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class Training (
    @SerializedName("activities") val activities: List<TriningActivity>,
    @SerializedName("name") val name: String,
    @SerializedName("sensors") val sensors: List<TrainingSensor>,
    @SerializedName("testDescription") val testDescription: String,
    @SerializedName("type") val type: Int,
    @SerializedName("version") val version: Int,
    @SerializedName("hasPowerData") val hasPowerData: Boolean
)
