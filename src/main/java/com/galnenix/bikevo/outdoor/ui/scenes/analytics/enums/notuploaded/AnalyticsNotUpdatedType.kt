/*
 * Two constants, header and items, with no fields or methods.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.notuploaded

enum class AnalyticsNotUpdatedType {
    HEADER,
    ITEMS
}
