/*
 * Shows one chip from a UI item and hands taps to a listener, which decides the new state. bind
 * must run first, because the click handler reads chipItemChip.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpAverageRpmChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMChipUIItem

class QPAverageRPMChipViewHolder(val binding: LayoutQpAverageRpmChipItemBinding, val listener: QPAverageRPMChipViewHolderInterface) : RecyclerView.ViewHolder(binding.root) {

    lateinit var chipItemChip: QPAverageRPMChipUIItem

    init {
        binding.itemChip.setOnClickListener {
            // The item's state is left unchanged here, and the listener gets the inverted value,
            // so a state of false sends true.
            listener.onChipClick(chipItemChip, !chipItemChip.state)
        }
    }

    fun bind(chip: QPAverageRPMChipUIItem) {
        chipItemChip = chip
        binding.itemChip.setText(chipItemChip.titleTextResId)
        // The checked look comes only from the item, so the new state shows once the item is
        // updated and bound again.
        binding.itemChip.isChecked = chipItemChip.state
    }

    interface QPAverageRPMChipViewHolderInterface {
        fun onChipClick(itemChip: QPAverageRPMChipUIItem, isChecked: Boolean)
    }
}
