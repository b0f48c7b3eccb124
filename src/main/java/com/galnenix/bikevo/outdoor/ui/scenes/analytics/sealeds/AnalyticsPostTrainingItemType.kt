/*
 * Wraps past-training rows as a title or a detail entry. Each wrapper returns a fixed
 * AnalyticsPastTrainingType from getType so a list can branch on the tag. Equality is by
 * reference, because the wrappers are not data classes.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining.AnalyticsPastTrainingType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPastTrainingTitleUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem

sealed class AnalyticsPostTrainingItemType {
    abstract fun getType(): AnalyticsPastTrainingType

    class TitleUIItem(val uiitem: AnalyticsPastTrainingTitleUIItem): AnalyticsPostTrainingItemType() {
        override fun getType(): AnalyticsPastTrainingType {
            return AnalyticsPastTrainingType.TITLE
        }
    }

    /**
     * DETAIL is the only tag that maps to AnalyticsPostTrainingDetailUIItem, so a DETAIL branch
     * can safely cast to this class to reach uiitem.
     */
    class DetailUIItem(val uiitem: AnalyticsPostTrainingDetailUIItem): AnalyticsPostTrainingItemType() {
        override fun getType(): AnalyticsPastTrainingType {
            return AnalyticsPastTrainingType.DETAIL
        }
    }

}
