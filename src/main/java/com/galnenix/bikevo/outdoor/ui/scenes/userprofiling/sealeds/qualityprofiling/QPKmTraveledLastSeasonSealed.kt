/*
 * Lets last-season distance input appear either as a chip or as a field. Each variant holds one UI
 * item, and matching on the variant picks which item to read.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem

sealed class QPKmTraveledLastSeasonSealed {
    class ChipLocation(val chip: QPKmTraveledLastSeasonChipUIItem) : QPKmTraveledLastSeasonSealed()
    class FieldLocation(val field: QPKmTraveledLastSeasonFieldUIItem) : QPKmTraveledLastSeasonSealed()
}
