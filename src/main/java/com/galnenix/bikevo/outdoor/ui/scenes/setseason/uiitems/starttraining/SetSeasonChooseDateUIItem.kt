/*
 * Holds a selectable date choice: title and hint resource ids, a mutable selection flag and
 * optional date text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining

data class SetSeasonChooseDateUIItem (
    val titleResId: Int,
    var isSelected : Boolean = false,
    val hintTextDataResId : Int,
    var trainingDate : String? = null
)
