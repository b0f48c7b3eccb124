/*
 * Tags the two tool kinds with an uppercase string code held in tag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPYourToolsContentItemEnum(val tag : String){
    HOMETRAINER("HOME_TRAINER"),
    BICYCLE ("BICICLETTA")
}
