/*
 * Groups six nested objects, each read from the JSON key matching its property name.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class Languages(
    val de: De,
    val en: En,
    val es: Es,
    val fr: Fr,
    val it: It,
    val pt: Pt
)
