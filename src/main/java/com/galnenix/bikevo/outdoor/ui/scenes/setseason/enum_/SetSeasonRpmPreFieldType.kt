/*
 * Two RPM field constants, RPM_SAVED and RPM, with no attached values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonRpmPreFieldType {
    RPM_SAVED,
    RPM
}
