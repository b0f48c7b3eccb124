/*
 * Wraps a nested RecyclerView of chips inside one row of an outer list and passes the listener on
 * to the inner adapter. The adapter is private and built lazily, first in init when it is
 * attached, starting from an empty list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem

class QPKmTraveledLastSeasonContainerViewHolder(val binding: LayoutRecyclerViewContainerGroupBinding, val listener: QPKmYearsTraveledLastSeasonChipAdapter.QPKmYearsTraveledLastSeasonChipAdapterListener) : RecyclerView.ViewHolder(binding.root) {

    private val chipAdapter: QPKmYearsTraveledLastSeasonChipAdapter by lazy {
        QPKmYearsTraveledLastSeasonChipAdapter(
            ArrayList(),
            listener
        )
    }

    init {
        binding.chipsGroupRV.adapter = chipAdapter
    }

    fun bind(items: List<QPKmTraveledLastSeasonChipUIItem>) {
        // The adapter's own list is cleared and refilled instead of being replaced, then
        // notifyDataSetChanged redraws all chips, e.g. three items in gives three chips shown.
        chipAdapter.items.clear()
        chipAdapter.items.addAll(items)
        chipAdapter.notifyDataSetChanged()
    }
}
