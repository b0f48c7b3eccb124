/*
 * Groups a profile reply's status, whether a test exists, and its zone and engine data into one
 * immutable value.
 */
package com.galnenix.bikevo.outdoor.models.responses.myprofile

import com.galnenix.bikevo.outdoor.models.responses.myprofile.engine.Engines
import com.galnenix.bikevo.outdoor.models.responses.myprofile.zone.Zones

data class MyProfileResponse(
        val status: String,

        val hasTest: Boolean,

        val zones: Zones,

        val engine: Engines
) {
}
