/*
 * Data class pairing a BikevoMenuChooseType with icon and title ids; equals compares all three.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem

import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuChooseType

data class BikevoMenuChooseUIItem(
    val type: BikevoMenuChooseType,
    val iconResId: Int,
    val textTitleResId: Int,
)
