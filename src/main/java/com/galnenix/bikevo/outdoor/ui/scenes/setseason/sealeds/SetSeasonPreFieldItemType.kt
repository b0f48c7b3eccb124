/*
 * Wraps either a saved-RPM item or an RPM item in one sealed type so a single list can hold both;
 * each subclass answers the abstract type with its own fixed SetSeasonRpmPreFieldType constant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonRpmPreFieldType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmPreFieldRpmUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmSavedUIItem

sealed class SetSeasonPreFieldItemType {
    class RpmSavedUIItem(val uiitem : SetSeasonRpmSavedUIItem) : SetSeasonPreFieldItemType() {
        override val type: SetSeasonRpmPreFieldType
            get() = SetSeasonRpmPreFieldType.RPM_SAVED
    }

    class RpmUIItem(val uiitem: SetSeasonRpmPreFieldRpmUIItem) : SetSeasonPreFieldItemType() {
        override val type: SetSeasonRpmPreFieldType
            get() = SetSeasonRpmPreFieldType.RPM
    }

    /**
     * Each subclass supplies this through a getter, so the value is fixed per subclass and never
     * stored.
     */
    abstract val type: SetSeasonRpmPreFieldType
}
