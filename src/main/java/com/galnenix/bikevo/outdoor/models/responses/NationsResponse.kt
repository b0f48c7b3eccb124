/*
 * Parses a list of nations. Unlike BaseResponse, the stato key here is kept as a plain string.
 */
package com.galnenix.bikevo.outdoor.models.responses

import com.google.gson.annotations.SerializedName

data class NationsResponse(
        @SerializedName("stato")
        val status: String,
        @SerializedName("nazioni")
        val nations: List<Nation>
) {
    data class Nation(val id: String, val label: String)
}
