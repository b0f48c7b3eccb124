/*
 * Carries one value's display text and title resource id, plus a mutable background flag and an
 * optional background color resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail

data class AnalyticsTrainingDetailValueUIItem(val valueDetail: String,
                                              val titleTextResId: Int,
                                              var isBackground: Boolean,
                                              var backgroundColorResId: Int? = null)
