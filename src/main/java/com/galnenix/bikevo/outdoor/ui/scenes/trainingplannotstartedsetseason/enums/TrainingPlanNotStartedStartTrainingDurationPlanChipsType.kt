/*
 * Maps each duration chip to a fixed string code, from ONE_YEAR down to TREE_MONTHS.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums

enum class TrainingPlanNotStartedStartTrainingDurationPlanChipsType(val value: String) {
    ONE_YEAR("UNANNO"),
    NINE_MONTHS("MESI9"),
    SIX_MONTHS("MESI6"),
    TREE_MONTHS("MESI3"),
    ;
}
