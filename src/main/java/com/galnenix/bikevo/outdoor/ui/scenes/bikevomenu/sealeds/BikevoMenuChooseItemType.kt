/*
 * Wraps each of two menu models in a sealed subclass whose getType returns a fixed BikevoMenuType:
 * CHOOSE for the choose model and BOTTOM for the bottom model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.BikevoMenuBottomUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.BikevoMenuChooseUIItem

sealed class BikevoMenuChooseItemType {
    class ChooseUIItem(val uiitem: BikevoMenuChooseUIItem) : BikevoMenuChooseItemType() {
        override fun getType(): BikevoMenuType {
            return BikevoMenuType.CHOOSE
        }
    }

    class BikevoBottomUIItem(val uiitem: BikevoMenuBottomUIItem) : BikevoMenuChooseItemType() {
        override fun getType(): BikevoMenuType {
            return BikevoMenuType.BOTTOM
        }
    }

    /**
     * Because the class is sealed, a when over its subclasses needs no else branch, and getType
     * gives the same split as an enum tag.
     */
    abstract fun getType(): BikevoMenuType
}
