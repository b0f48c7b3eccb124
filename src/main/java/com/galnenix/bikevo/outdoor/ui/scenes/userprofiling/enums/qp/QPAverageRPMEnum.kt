/*
 * Gives each average RPM answer a string code, with EDIT_RPM carrying EDIT TEXT.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPAverageRPMEnum(val value: String){
    NO("NO"),
    YES("SI"),
    I_DO_NOT_KNOW("IDONOTKNOW"),
    EDIT_RPM("EDIT TEXT"),
    NO_RESPONSE("UNKNOWN")
}
