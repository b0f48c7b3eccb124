/*
 * Like FastlySkyfire plus captions, but avc_url keeps its snake_case name without mapping.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class FastlySkyfireX(
	val avc_url: String,
	val captions: String,
	val origin: String,
	val url: String
)
