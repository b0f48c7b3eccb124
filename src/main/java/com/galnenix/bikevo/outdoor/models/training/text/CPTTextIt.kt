package com.galnenix.bikevo.outdoor.models.training.text

import com.google.gson.annotations.SerializedName

/**
 * The critical-power test texts of the "it" language, one property a text key; the
 * protocol's activity names and message keys are these property names.
 */
data class CPTTextIt(
    @SerializedName("warmUp")
    val warmUp: String,
    @SerializedName("warmUpMessage")
    val warmUpMessage: String,
    @SerializedName("warmUpHalfMessage")
    val warmUpHalfMessage: String,
    @SerializedName("sprintPrepare")
    val sprintPrepare: String,
    @SerializedName("sprintPrepareMessage")
    val sprintPrepareMessage: String,
    @SerializedName("sprint")
    val sprint: String,
    @SerializedName("sprintMessage")
    val sprintMessage: String,
    @SerializedName("sprintFailed")
    val sprintFailed: String,
    @SerializedName("recovery")
    val recovery: String,
    @SerializedName("recoveryMessage")
    val recoveryMessage: String,
    @SerializedName("effort30")
    val effort30: String,
    @SerializedName("effort30Message")
    val effort30Message: String,
    @SerializedName("effort30Failed")
    val effort30Failed: String,
    @SerializedName("effort360")
    val effort360: String,
    @SerializedName("effort360Message")
    val effort360Message: String,
    @SerializedName("effort360HalfMessage")
    val effort360HalfMessage: String,
    @SerializedName("effort360Failed")
    val effort360Failed: String,
    @SerializedName("coolDown")
    val coolDown: String,
    @SerializedName("coolDownMessage")
    val coolDownMessage: String
)
