/*
 * Row kinds of the sign-up list; their ordinals serve as adapter view types.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.enums

enum class SignUpItemType {
    HEADER,
    PERSONAL_DATA,
    ACCOUNT,
    BIRTH_DATE,
    NATIONALITY,
    AGREEMENT
}
