/*
 * Groups plan entries under a titled section; both visibility and the plans list can be
 * reassigned.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining

data class SetSeasonYourPlanUIItem(
        val titleTextResId: Int,
        var isVisible: Boolean = false,
        var plans: List<SetSeasonYourPlanItemUIItem>
)
