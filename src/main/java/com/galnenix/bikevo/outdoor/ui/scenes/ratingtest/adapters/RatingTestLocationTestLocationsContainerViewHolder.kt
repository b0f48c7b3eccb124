/*
 * Wraps a nested RecyclerView of location chips. The holder builds one chip adapter, attaches it
 * once, and each bind swaps that adapter's list for the item's locations.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestLocationTestItemContainerBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.RatingTestType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.RatingTestLocationTestChipItemViewHolder.RatingTestLocationTestChipItemViewHolderInterface

class RatingTestLocationTestLocationsContainerViewHolder(
    val binding: LayoutRatingTestLocationTestItemContainerBinding,
    val listener: RatingTestLocationTestChipItemViewHolderInterface): RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading it in init forces creation at construction, so the lazy wrapper never delays it; the
     * list starts empty until bind runs.
     */
    private val itemsAdapter by lazy { RatingTestLocationTestLocationsAdapter(mutableListOf(), listener) }

    init {
        binding.ratingTestLocationTestItemRv.adapter = itemsAdapter
    }

    fun bind(item: RatingTestType.RatingTestLocation) {
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(item.locations)
        // A full reset is needed because the list was replaced in place; without it the nested
        // list keeps showing the previous item's chips.
        itemsAdapter.notifyDataSetChanged()
    }
}
