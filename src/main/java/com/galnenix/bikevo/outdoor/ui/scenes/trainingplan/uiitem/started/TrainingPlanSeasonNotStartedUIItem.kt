/*
 * Bundles title and background resource ids with a day count; as a plain class it compares by
 * identity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started

class TrainingPlanSeasonNotStartedUIItem(
    val titleResId: Int,
    val days: Int,
    val backgroundResId: Int
)
