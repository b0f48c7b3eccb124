/*
 * One season goal; name and date use custom keys, while distance and altitude match their property
 * names.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.SerializedName

data class Target
(
    @SerializedName("target_name")
    var targetName: String? = null,

    @SerializedName("target_date_value")
    var date: String? = null,

    var distance: Double? = null,
    var altitude: Int? = null
)
