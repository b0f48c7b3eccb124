/*
 * Shows one insurance entry with a title and description from string resource ids and forwards
 * taps as the entry's BikevoMenuInsuranceItemsType. The click listener is attached once at
 * construction, and bind swaps the item it reads on each reuse.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.insurance

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuInsuranceItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsuranceItemUIItem

/**
 * --------------------------
 [BikevoMenuInsuranceItemViewHolder] : child [RecyclerView.ViewHolder]. It handles layout_bikevo_menu_insurance_item.xml
 */
class BikevoMenuInsuranceItemViewHolder(val binding: LayoutBikevoMenuInsuranceItemBinding, val listener: BikevoMenuInsuranceItemInterface) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be set by bind before any tap, since the click handler dereferences it.
     */
    lateinit var itemRef: BikevoMenuInsuranceItemUIItem

    init {
        binding.root.setOnClickListener {
            listener.onClickItem(itemRef.type)
        }
    }

    fun bind(item: BikevoMenuInsuranceItemUIItem) {
        this.itemRef = item

        binding.layoutBikevoMenuInsuranceTitle.setText(itemRef.titleTextResId)
        binding.layoutBikevoMenuInsuranceDescription.setText(itemRef.descriptionTextResId)
    }

    /**
     * Callback used by [BikevoMenuInsuranceItemViewHolder] to send the type of its clicked item.
     */
    interface BikevoMenuInsuranceItemInterface {
        /**
         * Called on every tap of the row with the type of the currently bound item.
         */
        fun onClickItem(type: BikevoMenuInsuranceItemsType)
    }
}
