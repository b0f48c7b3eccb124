/*
 * Wraps each row of an analytics list as a header, an item or an empty entry. Each variant reports
 * a fixed AnalyticsType through getType, so a list can branch on that tag and then read the
 * wrapped uiitem.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.AnalyticsHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.AnalyticsItemUIItem

sealed class AnalyticsItemType {
    abstract fun getType(): AnalyticsType

    /**
     * These are plain classes, not data classes, so two wrappers around the same uiitem are not
     * equal.
     */
    class HeaderUIItem(val uiitem: AnalyticsHeaderUIItem): AnalyticsItemType() {
        override fun getType(): AnalyticsType {
            return AnalyticsType.HEADER
        }
    }

    class ItemsUIItem(val uiitem: AnalyticsItemUIItem): AnalyticsItemType() {
        override fun getType(): AnalyticsType {
            return AnalyticsType.ITEMS
        }
    }

    /**
     * Empty rows have no payload and are one shared object, so every empty entry is the same
     * instance.
     */
    object EmptyUIItem: AnalyticsItemType() {
        override fun getType(): AnalyticsType {
            return AnalyticsType.EMPTY
        }
    }

}
