/*
 * Immutable data class pairing an app version string with two Int ids.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem

data class BikevoMenuBottomUIItem(
    val titleAppVersionResId: Int,
    val appVersion: String,
    val iconResId: Int
)
