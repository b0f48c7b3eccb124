/*
 * Wraps each engine bottom-sheet UI item in a subclass that reports a fixed
 * ProfileEngineBottomSheetType, so a mixed list of rows can be branched on either the subclass or
 * its type value. No two subclasses declared here share a constant, so type is enough to tell
 * which wrapper, and therefore which uiitem class, a row holds.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileEngineBottomSheetType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineBottomValuesGraphUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineDetailsDataUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineGraphUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineInfoZoneUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSettingsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSwitchUIItem

sealed class ProfileEngineBottomSheetItemType() {

    /**
     * Each override is a getter with no backing field, so it adds nothing to the object's state
     * and returns the same constant on every call for a given subclass.
     */
    abstract val type: ProfileEngineBottomSheetType

    /**
     * These are plain classes, not data classes, so equals and hashCode compare identity: two
     * wrappers around equal uiitem values are still unequal.
     */
    class HeaderUIItem(val uiitem: ProfileEngineHeaderUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.HEADER
    }

    class AlertUIItem(val uiitem: ProfileEngineAlertUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.ALERT
    }

    class SwitchUIItem(val uiitem: ProfileEngineSwitchUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.SWITCH
    }

    class SettingsUIItem(val uiitem: ProfileEngineSettingsUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.SETTINGS
    }

    class GraphUIItem(val uiitem: ProfileEngineGraphUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.GRAPH
    }


    /**
     * Its constant is VALUES, which does not follow the class name the way most siblings do.
     */
    class EngineBottomValuesGraphUIItem(val uiitem: ProfileEngineBottomValuesGraphUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.VALUES
    }

    class DetailsDataUIItem(val uiitem: ProfileEngineDetailsDataUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.DETAILS_DATA
    }


    /**
     * Its constant is INFO_ZONE_ITEM, with an ITEM suffix that the other constants lack.
     */
    class InfoZoneUIItem(val uiitem: ProfileEngineInfoZoneUIItem) : ProfileEngineBottomSheetItemType() {
        override val type: ProfileEngineBottomSheetType
            get() = ProfileEngineBottomSheetType.INFO_ZONE_ITEM
    }


}
