/*
 * Groups a video's delivery links by CDN, one object for each of two JSON keys.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

import com.google.gson.annotations.SerializedName

/**
 * Both properties are non-null, read from akfire_interconnect_quic and fastly_skyfire.
 */
data class Cdns(
    @SerializedName("akfire_interconnect_quic")
    val akfireInterconnectQuic: AkfireInterconnectQuic,
    @SerializedName("fastly_skyfire")
    val fastlySkyfire: FastlySkyfire
)
