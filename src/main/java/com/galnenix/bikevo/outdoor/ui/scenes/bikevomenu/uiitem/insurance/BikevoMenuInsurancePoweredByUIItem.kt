/*
 * Data class holding two Int text ids, a title and a powered-by line.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance

data class BikevoMenuInsurancePoweredByUIItem(
    val titleTextResId: Int,
    val poweredTextResId: Int
)
