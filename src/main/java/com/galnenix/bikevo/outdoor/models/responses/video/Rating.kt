package com.galnenix.bikevo.outdoor.models.responses.video

/**
 * Rating section of the video details response.
 */
data class Rating(val id: Int)
