/*
 * Lists three diet types, each holding an identical string in value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp

enum class LWPDietType(val value: String){
    MEDITERRANEA("MEDITERRANEA"),
    PALEO("PALEO"),
    PROTEICA("PROTEICA")
}
