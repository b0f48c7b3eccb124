/*
 * Carries the state of one goal detail input: a distance field with its hint, error flag and error
 * text, plus an altitude list with its hint.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

import com.galnenix.bikevo.outdoor.models.responses.CommonData.RaceDetails

/**
 * The hint, distance text, error flag and selected altitude id are var, so they can change on an
 * existing instance; distanceContent starts as null and selectedAltitudeId as 0.
 */
data class SetSeasonGoalObjectiveDetailUIItem(
    val titleTextResId: Int,
    var distanceHintResId: Int,
    var distanceContent: String? = null,
    var error: Boolean,
    val errorTextResId: Int,
    val suffix: Int,
    val altitudeList: MutableList<RaceDetails> = mutableListOf(),
    val altitudeHintResId: Int,
    var selectedAltitudeId: Int = 0

)
