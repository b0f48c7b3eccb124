/*
 * Renders the insurance menu as a header, tappable insurance rows and a powered-by footer.
 * getItemViewType returns each item's getType ordinal, and onCreateViewHolder turns it back into
 * BikevoMenuInsuranceType to inflate one of three bindings. onBindViewHolder picks the item
 * subclass from the holder's class. Only rows built under ITEMS forward clicks, through an
 * anonymous interface that passes the item type to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuInsuranceHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuInsuranceItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutBikevoMenuInsurancePoweredByItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds.BikevoMenuInsuranceItemType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.insurance.BikevoMenuInsuranceHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.insurance.BikevoMenuInsuranceItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewholders.insurance.BikevoMenuInsurancePoweredByViewHolder

class BikevoMenuInsuranceAdapter(
    var items: MutableList<BikevoMenuInsuranceItemType>,
    val listener: BikevoMenuInsuranceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // For example, an item whose getType is POWERED yields that constant's ordinal in
        // getItemViewType, and indexing values() with it returns POWERED again.
        return when (BikevoMenuInsuranceType.values()[viewType]) {
            BikevoMenuInsuranceType.HEADER -> {
                val binding =
                    LayoutBikevoMenuInsuranceHeaderItemBinding.inflate(inflater, parent, false)
                BikevoMenuInsuranceHeaderViewHolder(binding)
            }
            BikevoMenuInsuranceType.ITEMS -> {
                val binding = LayoutBikevoMenuInsuranceItemBinding.inflate(inflater, parent, false)
                // Each ITEMS holder gets its own callback that forwards onClickItem to the
                // adapter's listener unchanged.
                BikevoMenuInsuranceItemViewHolder(
                    binding,
                    object : BikevoMenuInsuranceItemViewHolder.BikevoMenuInsuranceItemInterface {
                        override fun onClickItem(type: BikevoMenuInsuranceItemsType) {
                            listener.onClickItem(type)
                        }
                    })
            }
            BikevoMenuInsuranceType.POWERED -> {
                val binding =
                    LayoutBikevoMenuInsurancePoweredByItemBinding.inflate(inflater, parent, false)
                BikevoMenuInsurancePoweredByViewHolder(binding)
            }
        }
    }

    /**
     * Each cast assumes getType matches the subclass: HEADER items must be HeaderUIItem, ITEMS
     * must be ItemsUIItem and POWERED must be PoweredByUIItem, or binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BikevoMenuInsuranceHeaderViewHolder -> {
                holder.bind((items[position] as BikevoMenuInsuranceItemType.HeaderUIItem).uiitem)
            }
            is BikevoMenuInsuranceItemViewHolder -> {
                holder.bind((items[position] as BikevoMenuInsuranceItemType.ItemsUIItem).uiitem)
            }
            is BikevoMenuInsurancePoweredByViewHolder -> {
                holder.bind((items[position] as BikevoMenuInsuranceItemType.PoweredByUIItem).uiitem)
            }
        }
    }

    /**
     * This reads items.size live, so after replacing or changing items the caller must notify the
     * adapter for the list to redraw.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }

    /**
     * Receives the BikevoMenuInsuranceItemsType of a tapped insurance row.
     */
    interface BikevoMenuInsuranceListener {
        fun onClickItem(type: BikevoMenuInsuranceItemsType)
    }
}
