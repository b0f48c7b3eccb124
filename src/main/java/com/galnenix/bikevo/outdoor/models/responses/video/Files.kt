/*
 * Groups delivery formats: DASH and HLS settings plus a list of progressive file entries.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class Files(
	val dash: Dash,
	val hls: Hls,
	val progressive: List<Progressive>
)
