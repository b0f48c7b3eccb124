/*
 * Three section kinds of the insurance menu: header, items, powered.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance

enum class BikevoMenuInsuranceType {
    HEADER,
    ITEMS,
    POWERED
}
