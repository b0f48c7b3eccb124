/*
 * Holds one average RPM chip: its enum value, a label string resource and a selected flag that
 * starts false and can be changed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPAverageRPMEnum

class QPAverageRPMChipUIItem(val type: QPAverageRPMEnum, @StringRes val titleTextResId: Int, var state:Boolean = false)
