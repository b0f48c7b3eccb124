/*
 * Six constants, PERSONAL_DATA through TEST, with no fields beyond name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class MyProfileListItemType {
    PERSONAL_DATA,
    PHYSICAL_DATA,
    LIFESTYLE,
    CYCLIST,
    SENSORS,
    TEST,
}
