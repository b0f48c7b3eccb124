/*
 * Holds a nested list of years-cycling chips inside a row of an outer list. The inner adapter is
 * built with an empty list and attached at construction, and each bind replaces its chips and
 * refreshes all of them. Chip events are passed to the outer listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYearsBicyclerChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem

class QPYearsBicyclerContainerViewHolder(
    val binding: LayoutRecyclerViewContainerGroupBinding,
    val listener : QPYearsBicyclerChipAdapter.QPYearsBicyclerAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Forwarding the outer listener means the outer screen receives inner chip taps.
     */
    private val chipAdapter by lazy { QPYearsBicyclerChipAdapter(arrayListOf(), listener) }

    init {
        binding.chipsGroupRV.adapter = chipAdapter
    }

    /**
     * Clearing, adding and notifying all changes means this row shows only the last chips passed
     * in.
     */
    fun bind(chips: List<QPYearsBicyclerUIItem>) {
        chipAdapter.chipsList.clear()
        chipAdapter.chipsList.addAll(chips)
        chipAdapter.notifyDataSetChanged()
    }
}
