/*
 * Holds one CDN's video links; Gson maps avc_url to avcUrl and matches origin and url by name.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

import com.google.gson.annotations.SerializedName

data class AkfireInterconnectQuic(
    @SerializedName("avc_url")
    val avcUrl: String,
    val origin: String,
    val url: String
)
