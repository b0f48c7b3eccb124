/*
 * Data class holding a single Int title id for the insurance header.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance

data class BikevoMenuInsuranceHeaderUIItem(
    val titleTextResId: Int
)
