/*
 * Groups hardware version, software version and model number as plain integers.
 */
package com.galnenix.sensors.models.ant.legacycommon

data class VersionAndModelItem(
    val hardwareVersion: Int,
    val softwareVersion: Int,
    val modelNumber: Int
)
