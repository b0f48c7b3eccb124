/*
 * Tags each habit question with a lowercase string key, plus NO_RESPONSE carrying the code
 * UNKNOWN.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp

enum class LWPYourHabitsType(val value: String){
    HOURS_OF_SLEEP("ore_sonno"),
    NUMBER_OF_STEP("numero_passi"),
    LITERS_OF_WATER("litri_acqua"),
    NUMBER_OF_MEALS("numero_pasti"),
    DIET_TYPE("tipo_dieta"),
    NO_RESPONSE("UNKNOWN")
}
