/*
 * Four constants with no extra fields, identified only by name and ordinal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums

enum class PersonalDataItemType {
    PERSONAL,
    BIRTH_DATE,
    NATIONALITY,
    ACCOUNT,
}
