/*
 * Shows the insurance powered-by row: a title and a description text, each set from a string
 * resource id held by BikevoMenuInsurancePoweredByUIItem.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.insurance

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuInsurancePoweredByItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsurancePoweredByUIItem

/**
 * --------------------------
 [BikevoMenuInsurancePoweredByViewHolder] : child [RecyclerView.ViewHolder]. It handles layout_bikevo_menu_insurance_powered_by_item.xml
 */
class BikevoMenuInsurancePoweredByViewHolder(val binding: LayoutBikevoMenuInsurancePoweredByItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both ids are passed to setText(Int), so each must name a string resource or the lookup
     * fails.
     */
    fun bind(item: BikevoMenuInsurancePoweredByUIItem) {
        binding.layoutBikevoMenuInsurancePoweredByTv.setText(item.titleTextResId)
        binding.layoutBikevoMenuInsurancePoweredByDescriptionTv.setText(item.poweredTextResId)
    }
}
