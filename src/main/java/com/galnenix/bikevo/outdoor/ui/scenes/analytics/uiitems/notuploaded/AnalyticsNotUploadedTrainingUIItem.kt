/*
 * Holds two preformatted strings and a mode text resource id; data-class equality compares all
 * three.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded

data class AnalyticsNotUploadedTrainingUIItem(val titleTextString: String,
                                              val datesTextString: String,
                                              val modeTextResId: Int)
