/*
 * Shows one chip for years spent cycling and reports taps with the inverted stored state; the
 * holder never changes the item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpItemChipBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem

class QPYearsBicyclerChipViewHolder(
    val binding : LayoutQpItemChipBinding,
    val listener: QPYourBicyclerInterface
) : RecyclerView.ViewHolder(binding.root) {

    interface QPYourBicyclerInterface {
        fun onChipClick(item: QPYearsBicyclerUIItem, isChecked: Boolean)
    }

    init {
        binding.itemChip.setOnClickListener {
            // If chipItem.state is true, the listener receives false; the item stays true unless
            // the listener updates it.
            listener.onChipClick(chipItem, !chipItem.state)
        }
    }

    lateinit var chipItem: QPYearsBicyclerUIItem

    fun bind(chip: QPYearsBicyclerUIItem) {
        // Stored before the chip is filled so the click handler finds it.
        chipItem = chip
        binding.itemChip.setText(chipItem.titleTextResId)
        binding.itemChip.isChecked = chipItem.state
    }
}
