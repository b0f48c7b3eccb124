package com.galnenix.bikevo.outdoor.models.enums

/*
    Where the user trains: indoor, outdoor or both
 */
enum class PlaceTestType(val value: String) {
    UNKNOWN(""),
    INDOOR("INDOOR"),
    OUTDOOR("OUTDOOR"),
    BOTH("BOTH")
}
