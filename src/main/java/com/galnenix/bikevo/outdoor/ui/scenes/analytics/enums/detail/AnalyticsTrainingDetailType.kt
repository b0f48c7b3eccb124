/*
 * Five section kinds for a training detail screen, in declaration order.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.detail

enum class AnalyticsTrainingDetailType {
    HEADER,
    PERFORMANCE,
    GRID_VALUE,
    GRAPH,
    BUTTONS
}
