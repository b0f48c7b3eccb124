/*
 * Enumerates lifestyle test item kinds; CHIP_GROUP is the sole constant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.test

enum class ProfileLifeStyleTestType {
    CHIP_GROUP
}
