/*
 * Holds one average RPM text field: description, optional hint and error string resources, plus
 * the typed text and an error flag, both changeable in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPAverageRPMEnum

data class QPAverageRPMEditTextUIItem(val type: QPAverageRPMEnum, @StringRes val descResId: Int, @StringRes val hintResId : Int?, var text: String = "", val errorRpmResId: Int, var error: Boolean)
