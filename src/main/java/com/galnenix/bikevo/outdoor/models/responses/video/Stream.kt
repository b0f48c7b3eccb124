package com.galnenix.bikevo.outdoor.models.responses.video

/**
 * One stream entry of the video details response.
 */

data class Stream(val fps: Int,
                  val id: String,
                  val profile: Int,
                  val quality: String)
