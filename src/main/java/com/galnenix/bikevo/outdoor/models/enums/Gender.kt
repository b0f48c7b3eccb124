package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Type the gender used in app
 */
enum class Gender {
    /**
     * Gson maps the JSON strings "0" and "1"; any other value deserializes to null.
     */
    @SerializedName("0")
    FEMALE,
    @SerializedName("1")
    MALE
}
