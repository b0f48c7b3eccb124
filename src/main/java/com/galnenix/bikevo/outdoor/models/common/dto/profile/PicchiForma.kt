/*
 * Holds a start and end date pair as JSON strings; when Gson is set to require @Expose, id is left
 * out.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PicchiForma(
    @Expose @SerializedName("data_fine") var endDate: String? = null,
    @Expose @SerializedName("data_inizio") var startDate: String? = null,
    var id: Int? = null
)
