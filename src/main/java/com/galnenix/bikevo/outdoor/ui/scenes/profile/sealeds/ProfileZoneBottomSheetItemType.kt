/*
 * Wraps three kinds of zone bottom-sheet UI item in one sealed type. Each wrapper reports a fixed
 * `ProfileZoneType` through `type`, so callers can branch on a single enum value instead of
 * checking classes.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileZoneType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSwitchUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone.ProfileZoneTitlesUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone.ProfileZoneTypeItemsUIItem

sealed class ProfileZoneBottomSheetItemType {
    /**
     * Each subclass overrides this with a getter that returns a constant, so every instance of the
     * same wrapper reports the same value and no field is stored.
     */
    abstract val type: ProfileZoneType
    class SwitchUIItem(val uiitem: ProfileEngineSwitchUIItem): ProfileZoneBottomSheetItemType() {
        override val type: ProfileZoneType get() = ProfileZoneType.SWITCH
    }
    class TitleItemsUIItem(val uiitem: ProfileZoneTitlesUIItem): ProfileZoneBottomSheetItemType() {
        override val type: ProfileZoneType get() = ProfileZoneType.TITLE_ITEMS
    }
    class TypeItemsUIItem(val uiitem: ProfileZoneTypeItemsUIItem): ProfileZoneBottomSheetItemType() {
        override val type: ProfileZoneType get() = ProfileZoneType.TYPE_ITEMS
    }
}
