/*
 * Tags each personal data field with a short lowercase string held in tag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPYourDataEnum(val tag : String){
     WEIGHT("weight"),
     HEIGHT("height"),
     AGE("age"),
     THRESHOLD("treshold"),
     HRUNDERSTRAIN("hrustarin"),
     HRUPONAWAKENING("hruowake")
}
