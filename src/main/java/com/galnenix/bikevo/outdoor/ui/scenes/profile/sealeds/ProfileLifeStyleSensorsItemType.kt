/*
 * Wraps lifestyle sensor UI items in two subclasses, each reporting a fixed
 * ProfileLifeStyleSensorsType: SENSORS for the sensor item and COMPATIBILITY for the compatibility
 * item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleCompatibilityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleSensorsUIItem

sealed class ProfileLifeStyleSensorsItemType() {

    /**
     * Each subclass returns its constant from a getter with no stored field; because the two
     * constants differ, type is enough to tell which uiitem class a row holds.
     */
    abstract val type: ProfileLifeStyleSensorsType

    class SensorsUIItem(val uiitem: ProfileLifeStyleSensorsUIItem) : ProfileLifeStyleSensorsItemType() {
        override val type: ProfileLifeStyleSensorsType
            get() = ProfileLifeStyleSensorsType.SENSORS
    }

    class CompatibilityUIItem(val uiitem: ProfileLifeStyleCompatibilityUIItem) : ProfileLifeStyleSensorsItemType() {
        override val type: ProfileLifeStyleSensorsType
            get() = ProfileLifeStyleSensorsType.COMPATIBILITY
    }


}
