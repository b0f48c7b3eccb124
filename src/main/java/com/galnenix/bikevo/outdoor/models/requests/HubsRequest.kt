/*
 * Request body sending a timezone string and a lingua value.
 */
package com.galnenix.bikevo.outdoor.models.requests

data class HubsRequest(
    val timezone: String,
    val lingua: String
)
