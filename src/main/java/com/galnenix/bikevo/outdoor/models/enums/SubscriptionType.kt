package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Type of subscriptions then the user can acquire
 */
enum class SubscriptionType {

    /**
     * Numeric codes arrive as JSON strings, not numbers.
     */
    @SerializedName("0")
    VIDEO,
    @SerializedName("1")
    TRAINING,
    @SerializedName("2")
    MIX

}
