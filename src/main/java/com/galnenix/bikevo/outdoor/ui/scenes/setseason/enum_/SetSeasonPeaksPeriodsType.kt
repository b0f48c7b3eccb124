/*
 * Three peaks-and-periods constants: ALERT, PRINCIPALPERIOD and SECONDPEAK, with no values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonPeaksPeriodsType {
    ALERT,PRINCIPALPERIOD,SECONDPEAK
}
