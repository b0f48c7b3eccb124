/*
 * Request body with one language string, empty by default.
 */
package com.galnenix.bikevo.outdoor.models.requests

data class NationsRequest(
    var language: String = ""
)
