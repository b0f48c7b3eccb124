/*
 * Gives each answer a string code in value, with NO_RESPONSE carrying UNKNOWN.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp

enum class LWPHowDoYouLiveType(val value: String){
    ACTIVE("ATTIVO"),
    SEDENTARY("SEDENTARIO"),
    VERY_ACTIVE("MOLTO_ATTIVO"),
    NO_RESPONSE("UNKNOWN")
}
