/*
 * Four durations, each carrying an Int in mount, from 12 for ONE_YEAR down to 3.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonTrainingMonthType(val mount: Int) {
    ONE_YEAR(12),
    NINE_MONTHS(9),
    SIX_MONTHS(6),
    TREE_MONTHS(3)
}
