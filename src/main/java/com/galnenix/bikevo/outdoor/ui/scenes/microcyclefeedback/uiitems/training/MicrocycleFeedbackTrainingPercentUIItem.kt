/*
 * Percent option with an Int id, whose isClicked var changes this item's equals and hashCode when
 * flipped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training

data class MicrocycleFeedbackTrainingPercentUIItem(val description: String,val id: Int, var isClicked:Boolean)
