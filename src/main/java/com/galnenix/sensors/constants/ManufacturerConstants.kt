/*
 * Maps the numeric manufacturer ids that ANT+ devices report to display names through one fixed
 * lookup object. The map is built once, and any id it lacks, such as 2 or 256, reads as "Unknown"
 * instead of null.
 */
package com.galnenix.sensors.constants

/**
 * Names of the manufacturer ids that ANT+ devices report.
 */
object ManufacturerConstants {

    /**
     * Keys are the reported ids and values the names. Gaps in the numbering are ids with no name
     * here.
     */
    val manufacturerString = ManufacturerNames(mapOf(
        1 to "Garmin",
        3 to "Zephyr",
        4 to "Dayton",
        5 to "IDT",
        6 to "SRM",
        7 to "Quarq",
        8 to "iBike",
        9 to "Saris",
        11 to "Tanita",
        12 to "Echowell",
        13 to "Dynastream OEM",
        14 to "Nautilus",
        15 to "Dynastream",
        16 to "Timex",
        17 to "MetriGear",
        18 to "Xelic",
        19 to "Beurer",
        20 to "Cardiosport",
        23 to "Suunto",
        28 to "Peaksware",
        32 to "Wahoo Fitness",
        40 to "Concept2",
        48 to "Pioneer",
        69 to "Stages Cycling",
        70 to "Sigmasport",
        71 to "TomTom",
        86 to "Elite",
        89 to "Tacx",
        255 to "Development"
    ))

    /**
     * An id with no known name reads as "Unknown".
     */
    class ManufacturerNames(private val names: Map<Int, String>) {
        operator fun get(id: Int): String = names[id] ?: "Unknown"
    }
}
