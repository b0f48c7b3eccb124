/*
 * Thank-you-page enum whose only constant is ITEM, with no values.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_

enum class SetSeasonThankYouPageType {
    ITEM
}
