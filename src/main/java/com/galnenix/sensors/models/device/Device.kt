/*
 * Identifies a device by name, id and connection mode.
 */
package com.galnenix.sensors.models.device

import com.galnenix.sensors.models.enums.Mode

open class Device constructor(
    open val name: String,
    open val id: String,
    val mode: Mode
) {

    /**
     * Joins id and name with an underscore: id "A1" and name "HR" give "A1_HR".
     */
    val bikevoId: String
        get() = "${id}_${name}"
}
