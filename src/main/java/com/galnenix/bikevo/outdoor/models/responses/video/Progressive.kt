/*
 * One progressive file entry: CDN, frame rate, width and height, MIME type, profile, quality and
 * URLs.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class Progressive(
	val cdn: String,
	val fps: Int,
	val height: Int,
	val id: String,
	val mime: String,
	val origin: String,
	val profile: Int,
	val quality: String,
	val url: String,
	val width: Int
)
