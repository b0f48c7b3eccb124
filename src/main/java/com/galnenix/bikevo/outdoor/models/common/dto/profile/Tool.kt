/*
 * One piece of equipment read from Italian keys; type is declared non-null, while brand, model and
 * name may be null.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tool
(
    @SerializedName("marca")
    @Expose
    val brand: String?,

    @SerializedName("modello")
    @Expose
    val model : String?,

    @SerializedName("tipo")
    @Expose
    val type : String,

    @SerializedName("nome")
    @Expose
    val name : String?
)
