/*
 * Single entry with id, descrizione text and tipologia, listed under Race.tipo.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class Tipo(
    val descrizione: String,
    val id: Int,
    val tipologia: String
)
