/*
 * Pairs each user profiling type with a fixed string code held in nameType.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums

enum class UserProfilingType(val nameType: String){
    LOSE_WEIGHT("OBIETTIVO_PESO"),
    QUALITY("OBIETTIVO_QUALITA"),
    RACE ("OBIETTIVO_GARE")
}
