/*
 * Response root: Gson maps cdn_url, player_url and vimeo_api_url to camelCase properties; request
 * and video hold nested models.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

import com.google.gson.annotations.SerializedName

data class GetVimeoVideoConfigResponse(
	@SerializedName("cdn_url") val cdnUrl: String,
	@SerializedName("player_url") val playerUrl: String,
	val request: Request,
	val video: Video,
	@SerializedName("vimeo_api_url") val vimeoApiUrl: String
)
