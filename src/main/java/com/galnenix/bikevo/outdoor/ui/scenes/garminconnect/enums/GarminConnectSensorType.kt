/*
 * Names four sensor kinds, in this order: chrono, speed, BPM and power.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums

enum class GarminConnectSensorType {
    CHRONO,
    SPEED,
    BPM,
    POWER
}
