/*
 * Describes an optional second-peak entry with text resource ids, start and final date strings,
 * and a selected-peaks value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods

data class SetSeasonPeaksPeriodsSecondPeakUIItem(
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val buttonAddTextResId: Int? = null,
    val buttonAddImageResId: Int? = null,
    val buttonRemoveTextResId: Int? = null,
    val buttonRemoveImageResId: Int? = null,
    var isCheckedOptionalPeak: Boolean = false,
    var isVisibleOptionalPeak: Boolean = false,
    var isCheckedDataButton: Boolean = false,
    val startingDate: String,
    val finalDate: String,
    var peaksSelected: String? = null
)
