/*
 * Lists the plan goals a user can choose; SerializedName ties each constant to its JSON string,
 * which differs from the constant's name.
 */
package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Type of programs that can choose users
 */
enum class PlanType {
    @SerializedName("NO_PLANE")
    NOPLAN,
    @SerializedName("OBIETTIVO_PESO")
    WEIGHTLOSS,
    @SerializedName("OBIETTIVO_PESO_COMPLETO")
    WEIGHTLOSSCOMPLETED,
    @SerializedName("OBIETTIVO_QUALITA")
    QUALITY,
    @SerializedName("OBIETTIVO_GARE")
    RACES,
    @SerializedName("OBIETTIVO_UNKNOWN")
    UNKNOWN
}
