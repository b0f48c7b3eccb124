/*
 * Mutable date and error fields let a category row carry its own validation state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

data class SetSeasonGoalCategoryUIItem(
    val titleTextResId: Int,
    val categoryHintResId: Int,
    var date: String? = "dd/mm/yyyy",
    var error:Boolean,
    var errorTextResId: Int
)
