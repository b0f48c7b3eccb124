/*
 * Holds one step of a training test as parsed from JSON by Gson, with each property bound to the
 * key in its SerializedName annotation and with conditions, messages, sounds and commands nested
 * as further model types.
 */
package com.galnenix.bikevo.outdoor.models.training.criticaltest

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Any-typed commands and sensors with generic maps, lists or primitives, so callers
 * must cast them before use.
 */
data class TriningActivity(
    @SerializedName("commands")
    val commands: Any,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("endReason")
    val endReason: String?,
    @SerializedName("ergCommands")
    val ergCommands: List<ErgCommand?>?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("messages")
    val messages: List<Message>,
    @SerializedName("name")
    val name: String,
    @SerializedName("resultAccepted")
    val resultAccepted: List<Condition?>?,
    @SerializedName("runTimeControl")
    val runTimeControl: Boolean,
    @SerializedName("runTimeCriteria")
    val runTimeCriteria: List<Condition?>?,
    @SerializedName("sensors")
    val sensors: Any,
    @SerializedName("sensorsPriority")
    val sensorsPriority: List<String?>?,
    @SerializedName("skippable")
    val skippable: Boolean,
    @SerializedName("sounds")
    val sounds: List<Sound?>,
    @SerializedName("startReason")
    val startReason: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("voiceMessages")
    val voiceMessages: List<VoiceMessage>
)
