/*
 * Wraps an availability UI item in a sealed type whose type getter gives an enum tag;
 * DaysAndTimeUIItem is the only subclass and maps to DATETIME.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonAvailabilityItemTypeEnum
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.availability.SetSeasonAvailabilityUIItem

sealed class SetSeasonAvailabilityItemType {
    class DaysAndTimeUIItem(
        val uiitem: SetSeasonAvailabilityUIItem
    ) : SetSeasonAvailabilityItemType()

    /**
     * The sealed when has no else, so a new subclass won't compile until it gets a branch here.
     */
    val type: SetSeasonAvailabilityItemTypeEnum
        get() = when (this) {
            is DaysAndTimeUIItem -> SetSeasonAvailabilityItemTypeEnum.DATETIME
        }
}
