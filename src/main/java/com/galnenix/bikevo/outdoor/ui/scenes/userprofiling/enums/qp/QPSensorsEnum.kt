/*
 * Lists four sensor kinds, each with an identical string in type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPSensorsEnum(val type: String){
    CARDIO("CARDIO"),
    CADENCE("CADENCE"),
    SPEED("SPEED"),
    POWER("POWER")
}
