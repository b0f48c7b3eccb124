/*
 * Holds the two-dash text that stands in for a missing sensor reading.
 */
package com.galnenix.bikevo.outdoor.constants

object StringConstants {
    const val SENSOR_NO_VALUE = "--"
}
