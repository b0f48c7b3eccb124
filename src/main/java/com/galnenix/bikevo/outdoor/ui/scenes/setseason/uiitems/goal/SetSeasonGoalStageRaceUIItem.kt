/*
 * Pairs start-race and end-race fields: Int ids, optional text and a nullable Long each.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

/**
 * Both Long fields default to 0L, so they are null only when a caller passes null.
 */
data class SetSeasonGoalStageRaceUIItem (
    val titleTextResId: Int,
    val descriptionTextStartRaceResId: Int,
    val hintTextDescriptionStartRaceResId: Int,
    val contentTextStartRace: String? = null,
    val dataStartRace: Long? = 0L,
    val descriptionTextEndRaceResId: Int,
    val hintTextDescriptionEndRaceResId: Int,
    val contentTextEndRace: String? = null,
    val dataEndRace: Long? = 0L
)
