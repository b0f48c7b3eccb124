/*
 * Holds a nested RecyclerView of activity-frequency chips. The items adapter is built lazily on
 * first access, which happens in init when it is attached to chipsGroupRV, so one adapter and one
 * listener serve this holder for its whole life. Callers then feed it new lists through bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem

class LWPHowManyTimesDoYouDoPhysicalActivityContainerViewHolder(
    val binding: LayoutRecyclerViewContainerGroupBinding,
    val listener: LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapter.LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter starts with an empty mutable list that bind later refills.
     */
    private val itemsAdapter: LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapter by lazy {
        LWPHowManyTimesDoYouDoPhysicalActivityItemsAdapter(mutableListOf(), listener)
    }

    init {
        binding.chipsGroupRV.adapter = itemsAdapter
    }

    /**
     * Clears and refills the same list object rather than replacing it, then forces a full redraw.
     */
    fun bind(items: List<LWPHowManyTimesDoYouDoPhysicalActivityUIItem>) {
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(items)
        itemsAdapter.notifyDataSetChanged()
    }
}
