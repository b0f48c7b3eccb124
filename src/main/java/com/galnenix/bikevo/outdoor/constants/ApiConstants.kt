/*
 * Holds two API version path strings; only API_VERSION starts with a slash.
 */
package com.galnenix.bikevo.outdoor.constants

object ApiConstants {
    const val API_ASP_VERSION: String = "asp/api/v1.5"
    const val API_VERSION: String = "/api/v3.0"
}
