package com.galnenix.bikevo.outdoor.models.enums

/*
    Where the user trains: indoor, outdoor or both
 */
enum class PlaceTestType {
    UNKNOWN,
    INDOOR,
    OUTDOOR,
    BOTH
}
