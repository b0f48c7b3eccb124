/*
 * Shared constants: plan-type keys, web page paths, a store URL prefix, a default wheel
 * circumference, an export platform name and two Bluetooth identifiers.
 */
package com.galnenix.bikevo.outdoor.constants

import java.util.UUID

object BikevoConstants {

    const val BIKEVO_TYPE_MAP_NOPLAN = "NO_PLANE"
    const val BIKEVO_TYPE_MAP_RACES = "OBIETTIVO_GARE"
    const val BIKEVO_TYPE_MAP_QUALITY = "OBIETTIVO_QUALITA"
    const val BIKEVO_TYPE_MAP_WEIGHTLOSS = "OBIETTIVO_PESO"
    const val BIKEVO_TYPE_MAP_WEIGHTLOSSCOMPLETED = "OBIETTIVO_PESO_COMPLETO"
    const val BIKEVO_TYPE_MAP_UNKNOWN = "OBIETTIVO_UNKNOWN"

    /**
     * Ends at the id query parameter, so an application id must be appended.
     */
    const val BIKEVO_PLAY_STORE_PAGE_URL = "https://play.google.com/store/apps/details?id="
    const val BIKEVO_RETRIEVE_PASSWORD = "recupera-password/"
    const val BIKEVO_RESERVED_AREA = "area-riservata/"
    const val BIKEVO_EXTERNALS_PLATFORMS = "area-riservata/piattaforme-esterne/"
    const val BIKEVO_PAGE_PRIVACY = "privacy-policy/"
    const val BIKEVO_PAGE_TOS = "termini-e-condizioni/"
    const val WHEEL_CIRCUMFERENCE_DEFAULT = 700

    const val BIKEVO_PLATFORM_FOR_EXPORT = "BIKEVO"

    /**
     * Both are 16-bit Bluetooth SIG assigned numbers placed inside the standard Bluetooth base
     * UUID.
     */
    val SERVICE_FITNESS_MACHINE: UUID = UUID.fromString("00001826-0000-1000-8000-00805f9b34fb")
    val CHARACTERISTIC_FITNESS_MACHINE_CONTROL_POINT: UUID = UUID.fromString("00002ad9-0000-1000-8000-00805f9b34fb")
}
