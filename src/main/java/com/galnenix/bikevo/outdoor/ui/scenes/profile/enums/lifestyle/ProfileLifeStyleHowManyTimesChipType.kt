/*
 * Four constants, each carrying a fixed string code in value, such as "VOLTE_0_1" for
 * ZERO_TO_ONE_AT_WEEK.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle

enum class ProfileLifeStyleHowManyTimesChipType(val value: String) {
    ZERO_TO_ONE_AT_WEEK("VOLTE_0_1"),
    ONE_TO_THREE_AT_WEEK("VOLTE_1_3"),
    FOUR_TO_FIVE_AT_WEEK("VOLTE_4_5"),
    SEVERAL_TIMES_AT_WEEK("PIU_VOLTE"),
}
