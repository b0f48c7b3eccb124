/*
 * Wraps the two race-goal items, duration and typology, and tags them with a
 * SetSeasonGoalRacesType through the type getter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalDurationUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRaceTypologyUIItem

sealed class SetSeasonGoalRacesItemType {
    class DurationUIItem(
        val uiitem: SetSeasonGoalDurationUIItem
    ) : SetSeasonGoalRacesItemType()

    class TypologyUIItem(
        val uiitem: SetSeasonGoalRaceTypologyUIItem
    ) : SetSeasonGoalRacesItemType()

    /**
     * For example, TypologyUIItem(x).type yields TYPOLOGY whatever x holds; the uiitem payload
     * plays no part in the result.
     */
    val type: SetSeasonGoalRacesType
        get() = when (this) {
            is DurationUIItem -> SetSeasonGoalRacesType.DURATION
            is TypologyUIItem -> SetSeasonGoalRacesType.TYPOLOGY
        }
}
