/*
 * Describes the body of a workout upload. Gson writes each property under the JSON key given in
 * its @SerializedName, and nests the point, sensor and user-data objects inside it.
 */
package com.galnenix.bikevo.outdoor.models.requests.training.workout

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.requests.training.Point
import com.galnenix.bikevo.outdoor.models.requests.training.Sensors
import com.galnenix.bikevo.outdoor.models.requests.training.UserData

/**
 * Every property is non-null and has no default, so callers must supply all nine values; indoor
 * and workoutDate are strings, not a boolean or date type.
 */
internal data class UploadWorkoutRequest(
        @SerializedName("indoor")
        val indoor: String,
        @SerializedName("points")
        val points: List<Point>,
        @SerializedName("qualita")
        val qualita: List<String>,
        @SerializedName("recordingTime")
        val recordingTime: Long,
        @SerializedName("sensors")
        val sensors: Sensors,
        @SerializedName("timezoneOffset")
        val timezoneOffset: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("userData")
        val userData: UserData,
        @SerializedName("workoutDate")
        val workoutDate: String
)
