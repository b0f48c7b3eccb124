/*
 * Holds a user's physical measurements, which Gson reads and writes under Italian JSON keys, plus
 * extensions that check the required values and reset them. After clear, validate reports all
 * three required fields as missing.
 */
package com.galnenix.bikevo.outdoor.models.common.dto.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum

data class PhysicalData(
    @Expose @SerializedName("altezza") var height: Double? = null,
    @Expose @SerializedName("fc_max") var fcMax: Double? = null,
    @Expose @SerializedName("fc_risveglio") var fcRevival: Double? = null,
    @Expose @SerializedName("ftp") var ftp: Double? = null,
    @Expose @SerializedName("peso") var weight: Double? = null,
    @Expose @SerializedName("eta") var age: Int? = null
)

/**
 * Only height, weight and age are required; ftp and the two heart-rate fields may stay null.
 * Errors keep that order, so a missing weight and age gives false to [WEIGHT, AGE].
 */
fun PhysicalData.validate(): Pair<Boolean, List<QPYourDataEnum>> {
    val errors = mutableListOf<QPYourDataEnum>()
    if (this.height == null) {
        errors.add(QPYourDataEnum.HEIGHT)
    }
    if (this.weight == null) {
        errors.add(QPYourDataEnum.WEIGHT)
    }
    if (this.age == null) {
        errors.add(QPYourDataEnum.AGE)
    }
    return if (errors.isEmpty()) {
        true to listOf()
    } else {
        false to errors
    }
}

fun PhysicalData.clear() {
    this.height = null
    this.weight = null
    this.age = null
    this.ftp = null
    this.fcRevival = null
    this.fcMax = null
}
