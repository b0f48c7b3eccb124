/*
 * One quality-feedback entry, sent inside the qualita list of SaveFeedbackMicrocycleRequest.
 */
package com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveFeedbackMicrocycleQualityRequestItem(
    @Expose(serialize = false, deserialize = false)
    var date: String? = null,

    @Expose
    var id: String? = null,

    @Expose
    @SerializedName("quantita")
    var quantity: String? = null,

    @Expose
    @SerializedName("modalita")
    var mode: String? = null,

    @Expose
    @SerializedName("motivo")
    var motive: String? = null
)
