/*
 * Shows one checkable chip for a "how many times" lifestyle option and reports each tap to a
 * listener with the option type and the chip's checked state. The click handler is set up once and
 * looks up the bound item when clicked, so bind has to come first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowManyTimesChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleHowManyTimesChipItem

class ProfileLifeStyleHowManyTimesViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileLifeStyleHowManyTimesOnChecked
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on each bind; reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemRef: ProfileLifeStyleHowManyTimesChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            // The checked flag comes from the chip widget itself, while item.checked stays as it
            // was at bind time.
            chipCheckedListener.onChipChecked(itemRef.type, binding.profileChipItem.isChecked)
        }
    }

    fun bind(item: ProfileLifeStyleHowManyTimesChipItem) {
        itemRef = item
        binding.profileChipItem.setText(item.titleResId)
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileLifeStyleHowManyTimesOnChecked {
        fun onChipChecked(chipType: ProfileLifeStyleHowManyTimesChipType, checked: Boolean)
    }
}
