/*
 * Hosts a nested RecyclerView of chips inside one row of an outer list. The inner adapter starts
 * with an empty list and the given listener and is built on first use in init. Each bind swaps its
 * items and redraws the whole inner list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpAverageRpmContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPAverageRPMChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMChipUIItem

class QPAverageRPMContainerChipViewHolder(val binding: LayoutQpAverageRpmContainerGroupBinding, val listener: QPAverageRPMChipAdapter.QPAverageRPMChipAdapterInterface) : RecyclerView.ViewHolder(binding.root) {

    val chipAdapter: QPAverageRPMChipAdapter by lazy {
        QPAverageRPMChipAdapter(
            ArrayList(),
            listener
        )
    }

    init {
        binding.chipsGroupRV.adapter = chipAdapter
    }

    fun bind(items: List<QPAverageRPMChipUIItem>) {
        // The list is cleared and refilled in place, so the adapter keeps the same list object,
        // and notifyDataSetChanged then redraws every chip.
        chipAdapter.items.clear()
        chipAdapter.items.addAll(items)
        chipAdapter.notifyDataSetChanged()
    }
}
