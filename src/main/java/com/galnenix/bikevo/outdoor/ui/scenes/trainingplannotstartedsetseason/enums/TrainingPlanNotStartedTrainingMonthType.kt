/*
 * Pairs each duration with its month count: 12, 9, 6 and 3.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanNotStartedTrainingMonthType(val month: Int) {
    ONE_YEAR(12),
    NINE_MONTHS(9),
    SIX_MONTHS(6),
    TREE_MONTHS(3),
    ;
}
