/*
 * Maps year ranges and START_NOW to the string codes held in nameYears.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPYearsBicyclerEnum(val nameYears: String) {
        YEARS02("ANNI_0_2"),
        YEARS36("ANNI_3_6"),
        YEARS_OVER7("OLTRE_7"),
        START_NOW("PRINCIPIANTE"),

}
