/*
 * Wraps every kind of row on the training detail screen: header, performance, grid value, graph
 * and buttons. Each wrapper holds one uiitem of its own type and returns a fixed
 * AnalyticsTrainingDetailType from getType. A consumer branches on that tag, or matches the sealed
 * subclass, and then reads the payload. Since the class is sealed, a when expression over its
 * subclasses is exhaustive only if all five are covered, so adding a variant here also means
 * adding an enum value and handling it wherever rows are matched. Wrappers are plain classes, so
 * they compare by reference.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.detail.AnalyticsTrainingDetailType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailButtonsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGraphUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGridValueUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailPerformanceUIItem

sealed class AnalyticsTrainingDetailItemType {
    abstract fun getType(): AnalyticsTrainingDetailType

    class HeaderUIItem(val uiitem: AnalyticsTrainingDetailHeaderUIItem): AnalyticsTrainingDetailItemType() {
        override fun getType(): AnalyticsTrainingDetailType {
            return AnalyticsTrainingDetailType.HEADER
        }
    }

    /**
     * Performance rows report PERFORMANCE and carry AnalyticsTrainingDetailPerformanceUIItem.
     */
    class PerformanceUIItem(val uiitem: AnalyticsTrainingDetailPerformanceUIItem): AnalyticsTrainingDetailItemType() {
        override fun getType(): AnalyticsTrainingDetailType {
            return AnalyticsTrainingDetailType.PERFORMANCE
        }
    }

    /**
     * Grid-value rows map to GRID_VALUE. The mapping is one to one, so the tag alone tells which
     * uiitem type to expect.
     */
    class GridValueUIItem(val uiitem: AnalyticsTrainingDetailGridValueUIItem): AnalyticsTrainingDetailItemType() {
        override fun getType(): AnalyticsTrainingDetailType {
            return AnalyticsTrainingDetailType.GRID_VALUE
        }
    }

    /**
     * Graph rows report GRAPH and wrap AnalyticsTrainingDetailGraphUIItem.
     */
    class GraphUIItem(val uiitem: AnalyticsTrainingDetailGraphUIItem): AnalyticsTrainingDetailItemType() {
        override fun getType(): AnalyticsTrainingDetailType {
            return AnalyticsTrainingDetailType.GRAPH
        }
    }

    /**
     * Button rows report BUTTONS. Like the other four variants, they hold their payload in a val
     * named uiitem.
     */
    class ButtonsUIItem(val uiitem: AnalyticsTrainingDetailButtonsUIItem): AnalyticsTrainingDetailItemType() {
        override fun getType(): AnalyticsTrainingDetailType {
            return AnalyticsTrainingDetailType.BUTTONS
        }
    }

}
