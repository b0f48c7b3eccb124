/*
 * Gives each criteria state a color resource, so a state can be drawn in its own tint.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest

import androidx.annotation.ColorRes
import com.galnenix.bikevo.outdoor.R

enum class CriteriaStateType(@ColorRes val colorResId:Int) {
    CORRECT(R.color.color_fourth_image_tint),
    WARNING(R.color.color_image_tint_6),
    INCORRECT(R.color.color_image_tint_7),
}
