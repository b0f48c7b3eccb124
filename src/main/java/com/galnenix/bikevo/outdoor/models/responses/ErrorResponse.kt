/*
 * Reads an error body whose keys are the capitalised Message and MessageDetail; either may be
 * missing and stay null.
 */
package com.galnenix.bikevo.outdoor.models.responses

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("Message")
        val message: String? = null,

        @SerializedName("MessageDetail")
        val messageDetail: String? = null
)
