/*
 * Holds one available-file entry; property names equal the JSON keys, and is_current arrives as an
 * Int.
 */
package com.galnenix.bikevo.outdoor.models.responses.video

data class Available(
    val file_id: Int,
    val id: Int,
    val is_current: Int
)
