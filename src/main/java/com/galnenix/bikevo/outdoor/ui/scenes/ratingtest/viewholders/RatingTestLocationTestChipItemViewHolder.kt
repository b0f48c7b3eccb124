/*
 * Shows one toggleable chip for a location test option. bind stores the item and sets the chip's
 * text and checked state. A click listener set once at construction hands the stored item and its
 * inverted state to the listener, so bind must run before any click.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestLocationTestItemChipBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestLocationTestUiItem

/**
 * ViewHolder to show rating test location test chip item
 */
class RatingTestLocationTestChipItemViewHolder(
    val binding: LayoutRatingTestLocationTestItemChipBinding,
    val listener: RatingTestLocationTestChipItemViewHolderInterface
) :
    RecyclerView.ViewHolder(binding.root) {

    interface RatingTestLocationTestChipItemViewHolderInterface {
        fun onItemClick(item: RatingTestLocationTestUiItem, isSelected: Boolean)
    }

    /**
     * Read by the click listener; a click before the first bind would throw because the field is
     * still uninitialised.
     */
    lateinit var item: RatingTestLocationTestUiItem

    init {
        binding.rtLocationTestItemChip.setOnClickListener {
            // Sends the requested state, not the chip's current one: an item with state true is
            // reported with false.
            listener.onItemClick(item, !item.state)
        }
    }

    fun bind(item: RatingTestLocationTestUiItem) {
        this.item = item
        binding.rtLocationTestItemChip.setText(item.titleTextResId)
        binding.rtLocationTestItemChip.setChecked(item.state)
    }
}
