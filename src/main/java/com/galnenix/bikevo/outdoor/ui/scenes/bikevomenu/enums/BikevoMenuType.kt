/*
 * Names two kinds of menu entry: CHOOSE and BOTTOM.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums

enum class BikevoMenuType {
    CHOOSE,
    BOTTOM
}
