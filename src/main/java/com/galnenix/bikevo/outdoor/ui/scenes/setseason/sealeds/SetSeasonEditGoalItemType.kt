/*
 * Tags the two edit-goal content items with a SetSeasonEditGoalType through the type getter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonEditGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalRacesMainContentUIItem

sealed class SetSeasonEditGoalItemType {

    class AddGoalRacesMainContent(
        val uiitem: SetSeasonGoalRacesMainContentUIItem
    ) : SetSeasonEditGoalItemType()

    /**
     * It carries the same SetSeasonGoalRacesMainContentUIItem type as AddGoalRacesMainContent, so
     * only the wrapping subclass decides between ADDRACE and ADDSPECIALOBJECTIVE.
     */
    class AddGoalSpecialObjectiveMainContent(
        val uiitem: SetSeasonGoalRacesMainContentUIItem
    ) : SetSeasonEditGoalItemType()


    val type: SetSeasonEditGoalType
        get() = when (this) {

            is AddGoalRacesMainContent -> SetSeasonEditGoalType.ADDRACE
            is AddGoalSpecialObjectiveMainContent -> SetSeasonEditGoalType.ADDSPECIALOBJECTIVE
        }

}
