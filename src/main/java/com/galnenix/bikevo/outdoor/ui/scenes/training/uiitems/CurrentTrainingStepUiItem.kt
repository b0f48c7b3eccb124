/*
 * Carries display fields of the current training step; the nested type pairs a voice message's
 * text with a time.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems

data class CurrentTrainingStepUiItem(
    val totalStep: Int,
    val currentNumberStep: Int,
    val duration: Long,
    val description: String,
    val skippable: Boolean,
    val startMessages: List<String>,
) {
    data class CurrentStepVoiceMessage(
        val text: String,
        val time: Long,
    )
}
