/*
 * Holds CDN video and caption links; the property names equal the JSON keys, so Gson needs no
 * SerializedName here.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class AkfireInterconnectQuicX(
    val avc_url: String,
    val captions: String,
    val origin: String,
    val url: String
)
