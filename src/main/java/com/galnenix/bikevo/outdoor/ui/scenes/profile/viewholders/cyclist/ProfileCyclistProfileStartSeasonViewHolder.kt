/*
 * Shows one start-season chip and sends clicks to the listener as the item's chip type and the
 * chip's current checked state. The listener is attached once in init and reads itemRef when
 * clicked, so after the holder is reused it reports the newly bound item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileStartSeasonChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileStartSeasonChipItem

class ProfileCyclistProfileStartSeasonViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileCyclistProfileStartSeasonOnChecked,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: ProfileCyclistProfileStartSeasonChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            chipCheckedListener.onChipChecked(itemRef.type, binding.profileChipItem.isChecked)
        }
    }

    fun bind(item: ProfileCyclistProfileStartSeasonChipItem) {
        itemRef = item
        binding.profileChipItem.text = item.titleResId
        // Setting isChecked from code does not trigger the click listener, so binding does not
        // report a change.
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileCyclistProfileStartSeasonOnChecked {
        fun onChipChecked(chipType: ProfileCyclistProfileStartSeasonChipType, checked: Boolean)
    }
}
