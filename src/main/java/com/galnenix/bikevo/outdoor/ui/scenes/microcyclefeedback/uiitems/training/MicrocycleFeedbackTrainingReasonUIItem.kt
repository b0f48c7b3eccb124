/*
 * Reason option keyed by a String id, and setting its mutable isClicked also changes equals and
 * hashCode.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training

data class MicrocycleFeedbackTrainingReasonUIItem(
    val description: String,
    val id: String,
    var isClicked: Boolean
)
