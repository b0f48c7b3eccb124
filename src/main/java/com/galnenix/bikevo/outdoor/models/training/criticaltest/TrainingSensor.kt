/*
 * Gson model of one sensor that a training lists: its kind, a required flag and its Profile list.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

data class TrainingSensor (
    @SerializedName("key") val key: KeySensorType,
    @SerializedName("profiles") val profiles: List<Profile>,
    @SerializedName("required") val required: Boolean
) {

    /**
     * SerializedName maps the lowercase JSON strings to these constants, and Gson yields null for
     * any unrecognised string.
     */
    enum class KeySensorType {
        @SerializedName("power")
        POWER_KEY,
        @SerializedName("cadence")
        CADENCE_KEY,
        @SerializedName("heart")
        HEART_KEY,
        @SerializedName("speed")
        SPEED_KEY
    }
}
