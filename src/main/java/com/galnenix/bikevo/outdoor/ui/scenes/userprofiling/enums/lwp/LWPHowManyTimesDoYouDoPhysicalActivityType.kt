/*
 * Maps each physical activity frequency option to the string code held in its value property.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp

enum class LWPHowManyTimesDoYouDoPhysicalActivityType(val value: String){
    TIMES_0_1("VOLTE_0_1"),
    TIMES_1_3("VOLTE_1_3"),
    TIMES_4_6("VOLTE_4_5"),
    MORE_TIMES("PIU_VOLTE")
}
