/*
 * Hosts a nested RecyclerView of chips. The adapter is created once per holder and attached to
 * chipsGroupRV in init, so each later bind only swaps the adapter's item list and asks for a full
 * redraw.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPHowDoYouLiveItemsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowDoYouLiveUIItem

class LWPHowDoYouLiveContainerViewHolder(
    val binding: LayoutRecyclerViewContainerGroupBinding,
    val listener: LWPHowDoYouLiveItemsAdapter.LWPHowDoYouLiveItemsAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    private val itemsAdapter: LWPHowDoYouLiveItemsAdapter by lazy {
        LWPHowDoYouLiveItemsAdapter(mutableListOf(), listener)
    }

    init {
        binding.chipsGroupRV.adapter = itemsAdapter
    }

    /**
     * Replaces the adapter's list in place and redraws every row, so an empty list clears all
     * chips.
     */
    fun bind(items: List<LWPHowDoYouLiveUIItem>) {
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(items)
        itemsAdapter.notifyDataSetChanged()
    }
}
