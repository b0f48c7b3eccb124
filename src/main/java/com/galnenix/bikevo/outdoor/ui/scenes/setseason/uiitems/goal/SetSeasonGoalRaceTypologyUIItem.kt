/*
 * Holds the state of a race goal form: a distance value with its hint, error flag, error text and
 * suffix, plus lists with hints for event types, categories and altitude differences.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

import com.galnenix.bikevo.outdoor.models.responses.CommonData.Race
import com.galnenix.bikevo.outdoor.models.responses.CommonData.RaceDetails
import com.galnenix.bikevo.outdoor.models.responses.CommonData.Tipo

/**
 * Only distance, error and categoryId are var, defaulting to 0.0, no default and null.
 * categoryList is typed MutableList, so callers can change its contents, while typeOfEventList and
 * altitudeDifferenceList are read-only List.
 */
data class SetSeasonGoalRaceTypologyUIItem(
    val titleTextResId: Int,
    val distanceHintResId: Int,
    var distance: Double = 0.0,
    var error: Boolean,
    val errorTextResId: Int,
    val suffix: Int,
    val typeOfEventList: List<Race> = mutableListOf(),
    val typeOfEventHintResId: Int,
    val categoryList: MutableList<Tipo> = mutableListOf(),
    val categoryHintResId: Int,
    var categoryId: Int? = null,
    val altitudeDifferenceList: List<RaceDetails> = mutableListOf(),
    val altitudeDifferenceHintResId: Int
)
