/*
 * Pairs a fixed title resource id with a peaks selection that stays null until assigned.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods

data class SetSeasonPeaksPeriodsPrincipalPeriodUIItem(
    val titleTextResId: Int,
    var peaksSelected: String? = null
)
