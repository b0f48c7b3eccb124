/*
 * Shows one checkable chip for a "how do you live" lifestyle option and tells a listener which
 * option was tapped and whether the chip is now checked. The click handler is attached once in
 * init and reads the bound item at click time, so bind must run before the first tap.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowDoYouLiveChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleHowDoYouLiveChipItem

class ProfileLifeStyleHowDoYouLiveViewHolder(
    private val binding: LayoutProfileChipItemBinding,
    private val chipCheckedListener: OnProfileLifeStyleHowDoYouLiveOnChecked
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only in bind; a click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var itemRef: ProfileLifeStyleHowDoYouLiveChipItem

    init {
        binding.profileChipItem.setOnClickListener {
            // Sends the chip's own checked state as read when the click lands, not item.checked,
            // which this holder never updates.
            chipCheckedListener.onChipChecked(itemRef.type, binding.profileChipItem.isChecked)
        }
    }

    fun bind(item: ProfileLifeStyleHowDoYouLiveChipItem) {
        itemRef = item
        binding.profileChipItem.setText(item.titleResId)
        // Applied on every bind, so a recycled holder shows the new item's state rather than the
        // previous one's.
        binding.profileChipItem.isChecked = item.checked
    }

    interface OnProfileLifeStyleHowDoYouLiveOnChecked {
        fun onChipChecked(chipType: ProfileLifeStyleHowDoYouLiveChipType, checked: Boolean)
    }
}
