/*
 * Data class that holds only the resource id of a header's title text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded

data class AnalyticsNotUploadedHeaderUIItem(val titleTextResId: Int)
