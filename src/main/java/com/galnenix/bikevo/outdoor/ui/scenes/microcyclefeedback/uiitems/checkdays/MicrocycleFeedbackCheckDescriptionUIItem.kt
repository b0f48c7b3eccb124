/*
 * Wraps one Int title value, and data-class equality and hashCode depend on it alone.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays

data class MicrocycleFeedbackCheckDescriptionUIItem(
    val titleTextResID: Int
)
