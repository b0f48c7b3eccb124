/*
 * Wraps the three peaks-and-periods items (alert, principal period and second peak) and tags each
 * with a SetSeasonPeaksPeriodsType through the type getter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonPeaksPeriodsType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsPrincipalPeriodUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.peaksperiods.SetSeasonPeaksPeriodsSecondPeakUIItem

sealed class SetSeasonPeaksPeriodsItemType {

    class AlertUIItem(
        val uiitem: SetSeasonPeaksPeriodsAlertUIItem
    ) : SetSeasonPeaksPeriodsItemType()
    class PrincipalPeriodsUIItem(
        val uiitem: SetSeasonPeaksPeriodsPrincipalPeriodUIItem
    ) : SetSeasonPeaksPeriodsItemType()

    class SecondPeakUIItem(
        val uiitem: SetSeasonPeaksPeriodsSecondPeakUIItem
    ) : SetSeasonPeaksPeriodsItemType()

    /**
     * The branches come in a different order from the subclass declarations, which is harmless
     * because each is a disjoint is-check: AlertUIItem, declared first, reaches ALERT in the last
     * branch. A missing branch fails compilation.
     */
    val type: SetSeasonPeaksPeriodsType
        get() = when (this) {
            is PrincipalPeriodsUIItem -> SetSeasonPeaksPeriodsType.PRINCIPALPERIOD
            is SecondPeakUIItem -> SetSeasonPeaksPeriodsType.SECONDPEAK
            is AlertUIItem -> SetSeasonPeaksPeriodsType.ALERT
        }

}
