/*
 * Groups a list of QualityProfilingYourData entries under one title given as a string resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingYourData

data class QPYourDataOptionalFieldUiItem(
    @StringRes val titleResId: Int,
    val optionalData: List<QualityProfilingYourData>
)
