/*
 * Holds one chip for last season's distance: its enum value, a label resource and a selected flag;
 * as a data class, changing that flag changes equality.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPKmTraveledLastSeasonEnum

data class QPKmTraveledLastSeasonChipUIItem(val type: QPKmTraveledLastSeasonEnum, @StringRes val titleTextResId: Int, var state:Boolean = false)
