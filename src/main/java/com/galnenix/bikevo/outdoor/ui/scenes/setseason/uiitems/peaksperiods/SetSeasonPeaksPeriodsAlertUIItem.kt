/*
 * Holds a single string resource id for an alert title, as an immutable data class.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods

data class SetSeasonPeaksPeriodsAlertUIItem(
  val titleTextResId: Int
)
