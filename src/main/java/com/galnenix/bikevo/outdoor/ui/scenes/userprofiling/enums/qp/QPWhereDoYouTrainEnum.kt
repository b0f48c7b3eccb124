/*
 * Maps each training location answer to a string code held in value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPWhereDoYouTrainEnum(val value: String){
    INDOR("INDOOR"),
    OUTDOOR("OUTDOOR"),
    BOTH("ENTRAMBE"),
    NO_RESPONSE("UNKNOWN")
}
