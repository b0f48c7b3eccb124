/*
 * Shows one chip from a UI item and hands taps to a listener. bind must run first, because the
 * click handler reads chipItemChip.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpItemChipBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem

class QPKmTraveledLastSeasonChipViewHolder(val binding: LayoutQpItemChipBinding, val listener: QPKmTraveledLastSeasonChipViewHolderInterface) : RecyclerView.ViewHolder(binding.root) {

    lateinit var chipItemChip: QPKmTraveledLastSeasonChipUIItem

    init {
        binding.itemChip.setOnClickListener {
            // State is not flipped here. The listener receives the opposite of the current state
            // and decides what to store, and bind later shows whatever state the item then holds.
            listener.onChipClick(chipItemChip, !chipItemChip.state)
        }
    }

    fun bind(chip: QPKmTraveledLastSeasonChipUIItem) {
        chipItemChip = chip
        binding.itemChip.setText(chipItemChip.titleTextResId)
        binding.itemChip.isChecked = chipItemChip.state
    }

    interface QPKmTraveledLastSeasonChipViewHolderInterface {
        fun onChipClick(itemChip: QPKmTraveledLastSeasonChipUIItem, isChecked: Boolean)
    }
}
