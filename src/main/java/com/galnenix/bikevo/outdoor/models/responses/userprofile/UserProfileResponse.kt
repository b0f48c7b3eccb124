/*
 * Carries the user profile reply, adding onboarding, season and profile-type data to whatever
 * BaseResponse holds.
 */
package com.galnenix.bikevo.outdoor.models.responses.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Season
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON stays null. The
 * Italian keys map to English property names, and Expose lets Gson include them when exposure
 * filtering is on.
 */
data class UserProfileResponse(
    @SerializedName("onboarding")
    @Expose
    var onBoarding: OnBoarding? = null,
    @SerializedName("stagione")
    @Expose
    var season: Season? = null,
    @SerializedName("prima_stagione")
    @Expose
    var firstSeason: Boolean? = null,
    @SerializedName("tipo_profilo")
    @Expose
    var profileType: String? = null
) : BaseResponse()
