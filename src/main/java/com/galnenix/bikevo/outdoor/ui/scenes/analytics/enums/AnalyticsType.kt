/*
 * Three constants for header, item and empty cases, without any members.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums

enum class AnalyticsType {
    HEADER,
    ITEMS,
    EMPTY
}
