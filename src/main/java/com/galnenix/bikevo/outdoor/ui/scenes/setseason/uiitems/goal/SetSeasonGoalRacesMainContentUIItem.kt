/*
 * Holds one goal-races section: its content type, position, Int ids for title and delete button, a
 * mutable race count and title text, and two mutable item lists.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType

/**
 * As a data class, copy() is shallow, so a copy shares both lists with the original.
 */
data class SetSeasonGoalRacesMainContentUIItem (
    val type: SetSeasonGoalContentType,
    val position: Int,
    val titleTextResId: Int,
    var numberRace: Int,
    var contentTitleText: String = "",
    val itemsGoalContainer: MutableList<SetSeasonGoalRacesItemType> = mutableListOf(),
    val itemsContainerSpecialObjective: MutableList<SetSeasonGoalSpecialObjectiveItemType> = mutableListOf(),
    val deleteGoalButtonResId: Int
)
