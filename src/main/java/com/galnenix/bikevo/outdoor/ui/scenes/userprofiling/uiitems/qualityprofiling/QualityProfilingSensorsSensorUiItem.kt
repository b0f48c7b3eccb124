/*
 * Pairs a sensor id with a name resource and an optional second resource, plus a mutable checked
 * state and a mandatory flag that defaults to false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum

class QualityProfilingSensorsSensorUiItem(
    val id: QPSensorsEnum,
    val sensNameResId: Int,
    val sensFacResId: Int?,
    var checked: Boolean,
    var isMandatory: Boolean = false
)
