/*
 * Sign-up reply carrying only stato; unlike SignInResponse it lacks BaseResponse.
 */
package com.galnenix.bikevo.outdoor.models.responses.session

data class SignUpResponse(
    val stato: String
)
