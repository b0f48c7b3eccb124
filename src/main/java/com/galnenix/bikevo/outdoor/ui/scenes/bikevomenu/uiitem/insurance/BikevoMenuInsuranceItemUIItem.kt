/*
 * Data class linking a BikevoMenuInsuranceItemsType to title and description ids; items with equal
 * fields compare equal.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance

import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceItemsType

data class BikevoMenuInsuranceItemUIItem(
    val type: BikevoMenuInsuranceItemsType,
    val titleTextResId: Int,
    val descriptionTextResId: Int,
)
