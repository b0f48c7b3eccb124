/*
 * Carries only a title resource id; equality compares just that one value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining

data class AnalyticsPastTrainingTitleUIItem(val titleResId: Int)
