/*
 * Type option keyed by a String id, and flipping isClicked in place changes equality between
 * items.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training

data class MicrocycleFeedbackTrainingTypeUIItem(
    val description: String,
    val id: String,
    var isClicked: Boolean
)
