/*
 * Shows one training-type chip and reports each click with the bound item's chip type and the
 * chip's checked state. A single click listener is set in init, and bind refreshes the title, the
 * checked state and the item that the listener reads.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileTrainingTypeChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileTrainingTypeChipItem

class ProfileCyclistProfileTrainingTypeViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileCyclistProfileTrainingTypeOnChecked,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: ProfileCyclistProfileTrainingTypeChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            // The checked state is read when the click is handled, not stored at bind time.
            chipCheckedListener.onChipChecked(itemRef.type, binding.profileChipItem.isChecked)
        }
    }

    fun bind(item: ProfileCyclistProfileTrainingTypeChipItem) {
        itemRef = item
        binding.profileChipItem.setText(item.titleResId)
        // Setting isChecked from code does not call the click listener, so binding does not send a
        // change.
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileCyclistProfileTrainingTypeOnChecked {
        fun onChipChecked(chipType: ProfileCyclistProfileTrainingTypeChipType, checked: Boolean)
    }
}
