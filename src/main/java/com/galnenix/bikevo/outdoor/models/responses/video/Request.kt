package com.galnenix.bikevo.outdoor.models.responses.video

import com.google.gson.annotations.SerializedName

/**
 * Request section of the video details response.
 */
data class Request(@SerializedName("cookie_domain") val cookieDomain: String,
                   val country: String,
                   val currency: String,
                   val expires: Int,
                   val files: Files,
                   val lang: String,
                   val referrer: Any,
                   val session: String,
                   val signature: String,
                   val timestamp: Int)
