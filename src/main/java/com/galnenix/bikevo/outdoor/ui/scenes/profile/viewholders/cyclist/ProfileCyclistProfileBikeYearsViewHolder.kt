/*
 * Shows one bike-years chip and passes clicks to the listener as the item's chip type and the
 * chip's checked state. The listener is attached once in init, while bind replaces itemRef on each
 * reuse, so a click reports whichever item was bound last.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileBikeYearsChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileBikeYearsChipItem

class ProfileCyclistProfileBikeYearsViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileCyclistProfileBikeYearsOnChecked
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: ProfileCyclistProfileBikeYearsChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            // isChecked is read when the listener runs, so the listener gets the chip's state at
            // that moment.
            chipCheckedListener.onChipChecked(itemRef.type, binding.profileChipItem.isChecked)
        }
    }

    fun bind(item: ProfileCyclistProfileBikeYearsChipItem) {
        itemRef = item
        binding.profileChipItem.setText(item.titleResId)
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileCyclistProfileBikeYearsOnChecked {
        fun onChipChecked(chipType: ProfileCyclistProfileBikeYearsChipType, checked: Boolean)
    }
}
