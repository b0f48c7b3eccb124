/*
 * Shows each location entry in items as a chip row, inflating one chip layout per row. Every chip
 * view holder gets the same listener given at construction. items is a mutable list owned outside
 * the adapter, so the owner fills it and calls notify, as
 * RatingTestLocationTestLocationsContainerViewHolder in this package does.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestLocationTestItemChipBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestLocationTestUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.RatingTestLocationTestChipItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.RatingTestLocationTestChipItemViewHolder.RatingTestLocationTestChipItemViewHolderInterface

class RatingTestLocationTestLocationsAdapter(
    val items: MutableList<RatingTestLocationTestUiItem>,
    val listener: RatingTestLocationTestChipItemViewHolderInterface
): RecyclerView.Adapter<RatingTestLocationTestChipItemViewHolder>() {
    override fun onBindViewHolder(holder: RatingTestLocationTestChipItemViewHolder, position: Int) {
        // Rows map one to one onto items by index, so items must not change size without a
        // matching notify.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingTestLocationTestChipItemViewHolder {
        val binding = LayoutRatingTestLocationTestItemChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each chip gets the outer listener directly; the adapter keeps no callback of its own.
        return RatingTestLocationTestChipItemViewHolder(binding, listener)
    }
}
