package com.galnenix.bikevo.outdoor.models.responses.video

/**
 * Thumbnail URLs of the video details response, keyed by width.
 */
data class Thumbs(val `1280`: String,
                  val `640`: String,
                  val `960`: String,
                  val base: String)
