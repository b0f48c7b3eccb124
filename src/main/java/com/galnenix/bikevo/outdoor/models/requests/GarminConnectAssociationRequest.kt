/*
 * Request body holding Association entries, each an id plus workOutDt.
 */
package com.galnenix.bikevo.outdoor.models.requests

data class GarminConnectAssociationRequest(
    val data: List<Association>
) {
    data class Association(var workOutDt: String, val id: String)
}
