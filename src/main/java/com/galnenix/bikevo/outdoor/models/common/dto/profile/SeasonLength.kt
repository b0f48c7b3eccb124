/*
 * Gson maps the data_inizio and data_fine keys onto a season's start and end date strings.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeasonLength
(
    @SerializedName("data_fine")
    @Expose
    val endDate: String,

    @SerializedName("data_inizio")
    @Expose
    val startDate: String
)
