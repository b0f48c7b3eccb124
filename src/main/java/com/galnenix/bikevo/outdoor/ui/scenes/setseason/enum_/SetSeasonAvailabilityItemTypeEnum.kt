/*
 * Item-type enum whose only constant is DATETIME, with no attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonAvailabilityItemTypeEnum {
    DATETIME
}
