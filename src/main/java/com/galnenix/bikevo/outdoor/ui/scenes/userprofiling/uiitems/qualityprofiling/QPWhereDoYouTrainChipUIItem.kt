/*
 * Holds one training place chip: its PlaceTestType, a label resource and a selected flag that
 * starts false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType

data class QPWhereDoYouTrainChipUIItem(val type: PlaceTestType, @StringRes val titleTextResId: Int, var state:Boolean = false)
