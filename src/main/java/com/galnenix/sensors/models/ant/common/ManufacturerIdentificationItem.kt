/*
 * Identifies a device's hardware revision, manufacturer and model. manufacturerName is looked up
 * from manufacturerID on every read.
 */
package com.galnenix.sensors.models.ant.common

import com.galnenix.sensors.constants.ManufacturerConstants

data class ManufacturerIdentificationItem(
    val hardwareRevision: Int,
    val manufacturerID: Int,
    val modelNumber: Int
) {
    val manufacturerName: String
        get() = ManufacturerConstants.manufacturerString[manufacturerID]
}
