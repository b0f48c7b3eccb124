/*
 * Pairs a tipologia string with the list of Tipo entries under it.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class Race(
    val tipo: List<Tipo>,
    val tipologia: String
)
