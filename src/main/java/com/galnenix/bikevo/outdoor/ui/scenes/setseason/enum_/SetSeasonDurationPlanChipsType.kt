/*
 * Four plan-duration constants, each paired with a fixed string in value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonDurationPlanChipsType(val value: String) {
    ONE_YEAR("UNANNO"),
    NINE_MONTHS("MESI9"),
    SIX_MONTHS("MESI6"),
    TREE_MONTHS("MESI3")
}
