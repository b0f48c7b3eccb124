/*
 * Wraps each slide's UI data in a sealed type, so a when over it can be exhaustive across the two
 * slide kinds.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems.FreeTrainingSlide01UIItem
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems.FreeTrainingSlide02UIItem

sealed class FreeTrainingItemType {

    data class Slide01UIItem(val uiitem: FreeTrainingSlide01UIItem) : FreeTrainingItemType()
    data class Slide02UIItem(val uiitem: FreeTrainingSlide02UIItem) : FreeTrainingItemType()
}
