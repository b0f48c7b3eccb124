/*
 * Supplies the status pair shared by responses. The open class and open vals let subclasses
 * override it, and the state defaults to OK when absent.
 */
package com.galnenix.bikevo.outdoor.models.responses

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.ResponseState

open class BaseResponse(
        @SerializedName("stato")
        open val state: ResponseState = ResponseState.OK,

        @SerializedName("stato_descrizione")
        open val descriptionState: String? = null
)
