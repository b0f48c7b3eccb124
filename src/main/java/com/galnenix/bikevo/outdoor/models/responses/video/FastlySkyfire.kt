/*
 * Gson maps the JSON key avc_url onto avcUrl; origin and url keep their names.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

import com.google.gson.annotations.SerializedName

data class FastlySkyfire(
	@SerializedName("avc_url") val avcUrl: String,
	val origin: String,
	val url: String
)
