/*
 * A file entry pairing an id with its nome field from JSON.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class File(
    val id: String,
    val nome: String
)
