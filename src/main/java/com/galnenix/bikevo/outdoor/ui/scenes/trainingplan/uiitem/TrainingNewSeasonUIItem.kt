/*
 * Groups the Int ids for a new-season card's title, description and button.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem

data class TrainingNewSeasonUIItem(
    val titleResId: Int,
    val descriptionResId: Int,
    val buttonResId: Int
)
