package com.galnenix.sensors

/**
 * Settings shared by the sensor library. The wheel circumference is kept in millimetres.
 */
object Settings {

    var wheelCircumference: Double = 2096.0

    val wheelCircumferenceInMeters: Double
        get() = wheelCircumference / 1000.0
}
