/*
 * Wraps the wiki menu model in a sealed subclass whose getType returns ITEM. With only one
 * subclass, every value of this type reports that same tag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.wiki.BikevoMenuWikiUIItem

sealed class BikevoMenuWikiItemType {
    class ItemUIItem(val uiitem: BikevoMenuWikiUIItem) : BikevoMenuWikiItemType() {
        override fun getType(): BikevoMenuWikiType {
            return BikevoMenuWikiType.ITEM
        }
    }

    abstract fun getType(): BikevoMenuWikiType
}
