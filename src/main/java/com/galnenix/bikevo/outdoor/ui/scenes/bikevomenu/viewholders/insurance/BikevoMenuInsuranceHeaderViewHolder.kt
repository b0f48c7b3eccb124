/*
 * Shows the insurance section header, whose single text view takes its title from a string
 * resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.insurance

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuInsuranceHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsuranceHeaderUIItem

/**
 * --------------------------
 [BikevoMenuInsuranceHeaderViewHolder] : [RecyclerView.ViewHolder] used to present the insurance header.
 */
class BikevoMenuInsuranceHeaderViewHolder(val binding: LayoutBikevoMenuInsuranceHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds no item state and sets no listener, so rebinding only swaps the title text.
     */
    fun bind(item: BikevoMenuInsuranceHeaderUIItem) {
        binding.layoutBikevoMenuInsuranceHeaderTv.setText(item.titleTextResId)
    }
}
