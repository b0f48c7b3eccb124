/*
 * Holds the start-plan field's title and hint resource ids and an optional, mutable date string.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining

data class SetSeasonStartPlanUIItem (
    val titleTextResId: Int,
    val hintTextDataResId : Int,
    var trainingDate : String? = null
)
