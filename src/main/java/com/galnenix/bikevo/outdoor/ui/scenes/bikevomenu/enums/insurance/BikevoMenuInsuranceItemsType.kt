/*
 * Enumerates the three entries offered on the insurance menu.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance

enum class BikevoMenuInsuranceItemsType {
    BUY_INSURANCE,
    YOUR_POLICIES,
    YOU_DATA
}
