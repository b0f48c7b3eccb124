/*
 * Holds the common-data reply: a languages block and an integer version.
 */
package com.galnenix.bikevo.outdoor.models.responses.CommonData

data class CommonDataResponse(
    val languages: Languages,
    val version: Int
)
