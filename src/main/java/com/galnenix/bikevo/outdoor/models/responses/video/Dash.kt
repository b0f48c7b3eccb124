/*
 * Holds DASH settings: CDN choices, default CDN name, separate audio/video flag and streams.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class Dash(
	val cdns: Cdns,
	val default_cdn: String,
	val separate_av: Boolean,
	val streams: List<Stream>
)
