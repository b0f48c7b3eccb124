/*
 * Holds a user-profile update. Every field is an optional mutable var, so a caller can start from
 * an empty request and set only the values it changes.
 */
package com.galnenix.bikevo.outdoor.models.requests.userprofiling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Season

data class UserProfileRequest(
        @Expose @SerializedName("onboarding")
        var onBoarding: OnBoarding? = null,

        @Expose @SerializedName("stagione")
        var season: Season? = null,

        @Expose @SerializedName("prima_stagione")
        var firstSeason: Boolean? = null,

        @Expose @SerializedName("tipo_profilo")
        var profileType: String? = null
)
