/*
 * Pairs a main software revision with a serial number kept as Long.
 */
package com.galnenix.sensors.models.ant.common

data class ProductInformationItem(
    val mainSoftwareRevision: Int,
    val serialNumber: Long
)
