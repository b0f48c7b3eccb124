/*
 * Maps each sport choice to a string code; only OTHER carries null, so value is nullable and
 * callers must handle it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp

enum class LWPYourPhysicalActivityType(val value: String?){
    CYCLING("CICLISMO"),
    RUNNING("CORSA"),
    SWIMMING("NUOTO"),
    FOOTBALL("CALCIO"),
    VOLLEYBALL("PALLAVOLO"),
    NO_SPORT("NESSUNO_SPORT"),
    OTHER(null)
}
