/*
 * Pairs a manufacturer ID with an Int serial, resolving manufacturerName from the ID on each read.
 */
package com.galnenix.sensors.models.ant.legacycommon

import com.galnenix.sensors.constants.ManufacturerConstants

data class ManufacturerAndSerialItem(
    val manufacturerID: Int,
    val serialNumber: Int
) {
    val manufacturerName: String
        get() = ManufacturerConstants.manufacturerString[manufacturerID]
}
