/*
 * Shows one km-traveled chip and forwards each click to the listener with the bound item's chip
 * type and the chip's checked state. The click listener is set up once in init, and bind only
 * swaps the item and refreshes the title and checked state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileKmTraveledChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileKmTraveledChipItem

class ProfileCyclistProfileKmTraveledViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileCyclistProfileKmTraveledOnChecked,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is replaced on each bind. Because it is lateinit, a click before the first bind would
     * throw.
     */
    private lateinit var itemRef: ProfileCyclistProfileKmTraveledChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            chipCheckedListener.onChipChecked(itemRef.type, binding.profileChipItem.isChecked)
        }
    }

    fun bind(item: ProfileCyclistProfileKmTraveledChipItem) {
        itemRef = item
        binding.profileChipItem.setText(item.titleResId)
        // Setting the checked state from code here does not invoke the click listener.
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileCyclistProfileKmTraveledOnChecked {
        fun onChipChecked(chipType: ProfileCyclistProfileKmTraveledChipType, checked: Boolean)
    }
}
