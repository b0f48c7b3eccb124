/*
 * Holds one text field for last season's distance: description resource, a hint resource that may
 * be null, and the typed text, which has no default.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPKmTraveledLastSeasonEnum

data class QPKmTraveledLastSeasonFieldUIItem(val type: QPKmTraveledLastSeasonEnum, @StringRes val descResId: Int, @StringRes val hintResId : Int?, var text: String)
