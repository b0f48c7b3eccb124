/*
 * Wraps rows of the not-uploaded list as a header or a training entry. Each wrapper returns a
 * fixed AnalyticsNotUpdatedType from getType, which lets a consumer pick a layout before reading
 * the wrapped uiitem.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.notuploaded.AnalyticsNotUpdatedType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded.AnalyticsNotUploadedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded.AnalyticsNotUploadedTrainingUIItem

sealed class AnalyticsNotUpdatedItemType {
    abstract fun getType(): AnalyticsNotUpdatedType

    class HeaderUIItem(val uiitem: AnalyticsNotUploadedHeaderUIItem): AnalyticsNotUpdatedItemType() {
        override fun getType(): AnalyticsNotUpdatedType {
            return AnalyticsNotUpdatedType.HEADER
        }
    }

    /**
     * Training rows report ITEMS, so code that switches on AnalyticsNotUpdatedType must handle
     * them under ITEMS.
     */
    class TrainingUIItem(val uiitem: AnalyticsNotUploadedTrainingUIItem): AnalyticsNotUpdatedItemType() {
        override fun getType(): AnalyticsNotUpdatedType {
            return AnalyticsNotUpdatedType.ITEMS
        }
    }

}
