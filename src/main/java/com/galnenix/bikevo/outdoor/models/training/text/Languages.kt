/*
 * Gson model with one text object per JSON language key (br, de, en, es, fr and it), each mapped
 * to its own type.
 */
package com.galnenix.bikevo.outdoor.models.training.text

import com.google.gson.annotations.SerializedName

data class Languages(
    @SerializedName("br")
    val br: CPTTextBr,
    @SerializedName("de")
    val de: CPTTextDe,
    @SerializedName("en")
    val en: CPTTextEn,
    @SerializedName("es")
    val es: CPTTextEs,
    @SerializedName("fr")
    val fr: CPTTextFr,
    @SerializedName("it")
    val it: CPTTextIt
)
