/*
 * Holds a nested list of training place chips inside one row of an outer list. Its inner adapter
 * starts empty, and each bind swaps in a new chip list and redraws all of it. Chip taps go
 * straight to the listener passed in here.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPWhereDoYouTrainChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem

class QPWhereDoYouTrainContainerChipViewHolder(
    val binding: LayoutRecyclerViewContainerGroupBinding,
    val listener : QPWhereDoYouTrainChipAdapter.QPWhereDoYouTrainChipAdapterInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lazy adapter is created at construction anyway, because init reads it at once.
     */
    private val chipAdapter by lazy { QPWhereDoYouTrainChipAdapter(arrayListOf(), listener) }

    init {
        binding.chipsGroupRV.adapter = chipAdapter
    }

    /**
     * Clearing and refilling the adapter's own list, then notifying the whole set, means the row
     * shows only the last list given, with no per-item animation.
     */
    fun bind(items: List<QPWhereDoYouTrainChipUIItem>) {
        chipAdapter.items.clear()
        chipAdapter.items.addAll(items)
        chipAdapter.notifyDataSetChanged()
    }
}
