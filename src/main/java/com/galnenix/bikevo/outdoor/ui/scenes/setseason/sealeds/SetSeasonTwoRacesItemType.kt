/*
 * Sealed wrapper for a SetSeasonHeaderUIItem; because HeaderUIItem is a data class, two wrappers
 * are equal when their items are equal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem

sealed class SetSeasonTwoRacesItemType {
    data class HeaderUIItem(val uiitem: SetSeasonHeaderUIItem) : SetSeasonTwoRacesItemType()
}
