/*
 * Shows one average-rpm chip and reports each click as the chip's type plus its checked state. The
 * click listener is set once in init and looks up itemRef only when a click happens, so a recycled
 * holder reports the item from its most recent bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileAverageRpmChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileAverageRpmChipItem

class ProfileCyclistProfileAverageRpmViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileCyclistProfileAverageRpmOnChecked
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: ProfileCyclistProfileAverageRpmChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            chipCheckedListener.onChipChecked(
                itemRef.type,
                binding.profileChipItem.isChecked
            )
        }
    }

    fun bind(item: ProfileCyclistProfileAverageRpmChipItem) {
        itemRef = item
        binding.profileChipItem.text = item.titleResId
        // Setting isChecked from code does not fire the click listener, so binding an item does
        // not report a change.
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileCyclistProfileAverageRpmOnChecked {
        fun onChipChecked(chipType: ProfileCyclistProfileAverageRpmChipType, checked: Boolean)
    }
}
