/*
 * Four analytics item categories, with no fields; ordinals follow declaration order.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums

enum class AnalyticsItemsType {
    PAST_TRAINING,
    COMPLETED_TRAINING,
    TYPOLOGY,
    REPORT
}
