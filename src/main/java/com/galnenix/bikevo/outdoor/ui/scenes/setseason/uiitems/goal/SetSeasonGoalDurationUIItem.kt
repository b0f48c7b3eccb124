/*
 * Holds a duration row: the selectable race details list, the chosen duration id, and start and
 * end dates.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

import com.galnenix.bikevo.outdoor.models.responses.CommonData.RaceDetails

data class SetSeasonGoalDurationUIItem(
    val titleTextResId: Int,
    val durationList: List<RaceDetails> = emptyList(),
    var durationId: Int? = null,
    val durationHintResId: Int,
    var startingDate: String? = null,
    var endingDate: String? = null,
    var errorStartDate: Boolean,
    var errorEndDate: Boolean,
    var errorStartDateTextResId: Int,
    var errorEndDateTextResId: Int
)
