/*
 * Pairs an Int title with a mutable list of check-day items; the default builds a fresh empty
 * ArrayList for each instance, though copy() shares the same list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays

data class MicrocycleFeedbackCheckDaysFeedbackDoneUIItem(
    val titleTextResId: Int,
    val daysList: MutableList<MicrocycleFeedbackCheckDaysUIItem> = ArrayList()
)
