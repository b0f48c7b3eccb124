/*
 * Wraps five kinds of start-training UI item, each subclass holding one payload, and tags each
 * with a SetSeasonTrainingTimeType through the type getter. A caller can branch on that enum and
 * then cast to the matching subclass to read its single field.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.uiitems.SetNextSeasonAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonTrainingTimeType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonChooseDateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonDurationPlanQuestionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonStartPlanUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonYourPlanUIItem

sealed class SetSeasonDataItemType {

    class StartPlaneUIItem(
        val startPlan: SetSeasonStartPlanUIItem
    ) : SetSeasonDataItemType()

    class ChipsUIItem(
        val chips: SetSeasonDurationPlanQuestionUIItem
    ) : SetSeasonDataItemType()

    class ChooseDate(
        val chooseDate: SetSeasonChooseDateUIItem
    ) : SetSeasonDataItemType()

    class YourPlane(
        val yourPlane: SetSeasonYourPlanUIItem
    ) : SetSeasonDataItemType()

    class Alert(
        val item: SetNextSeasonAlertUIItem
    ) : SetSeasonDataItemType()

    /**
     * Computed on every read, not stored. Because the class is sealed, the when needs no else, and
     * adding a subclass forces a new branch here. Branch order does not matter, since the
     * subclasses are disjoint: ChooseDate always yields CHOOSE_DATA wherever its branch sits.
     */
    val type: SetSeasonTrainingTimeType
        get() = when (this) {
            is StartPlaneUIItem -> SetSeasonTrainingTimeType.START_PLAN
            is Alert -> SetSeasonTrainingTimeType.ALERT
            is ChipsUIItem -> SetSeasonTrainingTimeType.DURATION_PLAN
            is ChooseDate -> SetSeasonTrainingTimeType.CHOOSE_DATA
            is YourPlane -> SetSeasonTrainingTimeType.YOUR_PLAN
        }

}
