/*
 * Describes a race from JSON: its date, name, duration, date range and distance. Only date carries
 * @Expose, so a Gson instance that requires that annotation reads and writes no other field.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Races(
    @Expose @SerializedName("data") var date: String? = null,
    var id: Int? = null,
    @SerializedName("nome") var name: String? = null,
    @SerializedName("durata") var duration: Int? = null,
    @SerializedName("from_data") var fromDate: String? = null,
    @SerializedName("to_data") var toDate: String? = null,
    @SerializedName("distance") var distance: Double? = null,
)
