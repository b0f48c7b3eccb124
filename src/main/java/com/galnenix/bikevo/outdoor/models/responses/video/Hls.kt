/*
 * HLS settings: captions, CDN choices, default CDN name and whether audio and video are separate.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class Hls(
	val captions: String,
	val cdns: Cdns,
	val default_cdn: String,
	val separate_av: Boolean
)
