/*
 * Looks up a QualityType by its label, defaulting to UNKNOWN.
 */
@file:JvmName("QualityTypeKt")

package com.galnenix.bikevo.outdoor.models.enums

fun String.toQualityType(value: String): QualityType {
    return QualityType.values().firstOrNull { it.qualityLabel == value } ?: QualityType.UNKNOWN
}
