/*
 * Tags the brand and model fields with lowercase keys held in tag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPYourToolsContentItemFieldEnum(val tag : String){
    BRAND("brand"),
    MODEL("model")
}
