/*
 * Maps a quality type, or null, to the color resource for its label, so each listed type gets its
 * own color.
 */
package com.galnenix.bikevo.outdoor.extensions

import androidx.annotation.ColorRes
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.enums.QualityType

/**
 * Null, and any type without its own branch, gets the generic color.
 */
@ColorRes
fun QualityType?.getQualityLabelColorRes(): Int = when (this) {
    QualityType.PL -> R.color.quality_pl_color
    QualityType.RL -> R.color.quality_rl_color
    QualityType.AERO -> R.color.quality_aero_color
    QualityType.LNT -> R.color.quality_lnt_color
    QualityType.AL -> R.color.quality_al_color
    QualityType.R -> R.color.quality_r_color
    QualityType.FS -> R.color.quality_fs_color
    QualityType.RIP -> R.color.quality_rip_color
    else -> R.color.quality_generic_color
}
