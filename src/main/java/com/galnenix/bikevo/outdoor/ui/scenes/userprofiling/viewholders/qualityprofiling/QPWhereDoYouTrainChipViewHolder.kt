/*
 * Shows one training place chip and reports taps to the listener with the opposite of the item's
 * stored state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutQpWhereDoYouTrainChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem

class QPWhereDoYouTrainChipViewHolder(
    val binding: LayoutQpWhereDoYouTrainChipItemBinding,
    val listener : QPWhereDoYouTrainChipViewHolderInterface
) : RecyclerView.ViewHolder(binding.root) {

    interface QPWhereDoYouTrainChipViewHolderInterface {
        fun onChipClick(itemChip: QPWhereDoYouTrainChipUIItem, isChecked: Boolean)
    }

    init {
        binding.itemChip.setOnClickListener {
            // The chip is not modelled here; the new value is the negation of chipItemChip.state,
            // so if state is false the listener gets true, and the item changes only if the
            // listener changes it.
            listener.onChipClick(chipItemChip, !chipItemChip.state)
        }
    }

    lateinit var chipItemChip: QPWhereDoYouTrainChipUIItem


    fun bind(chip: QPWhereDoYouTrainChipUIItem) {
        // Stores the item first, since the click handler reads chipItemChip and needs it set.
        chipItemChip = chip
        binding.itemChip.setText(chipItemChip.titleTextResId)
        binding.itemChip.isChecked = chipItemChip.state
    }
}
