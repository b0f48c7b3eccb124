/*
 * Five menu choices that a grid cell click hands to the fragment.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums

enum class BikevoMenuChooseType {
    WIKI,
    INSURANCE,
    SYNCHRONIZED,
    PRIVACY,
    SUBSCRIPTION
}
