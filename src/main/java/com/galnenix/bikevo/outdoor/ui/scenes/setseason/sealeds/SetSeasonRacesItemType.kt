/*
 * Wraps a SetSeasonRacesRaceUIItem in the sealed SetSeasonRacesItemType; RaceUIItem answers the
 * abstract type with the constant SetSeasonRacesType.RACE.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.races.SetSeasonRacesRaceUIItem

sealed class SetSeasonRacesItemType {
    class RaceUIItem(val uiitem : SetSeasonRacesRaceUIItem) : SetSeasonRacesItemType() {
        override val type: SetSeasonRacesType
            get() = SetSeasonRacesType.RACE
    }

    abstract val type: SetSeasonRacesType
}
