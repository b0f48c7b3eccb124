/*
 * Shows one chip label and reports a tap as a request to flip that chip's selection. bind stores
 * the item and sets its text, and the click handler set up once in init reads whichever item was
 * bound last.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.test

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem

class ProfileLifeStyleTestChipInternalViewHolder(
    val binding: LayoutProfileChipItemBinding,
    val listener: ProfileLifeStyleTestChipInterface
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: ProfileLifeStyleTestChipUIItem

    init {
        binding.profileChipItem.setOnClickListener {
            // Sends the inverse of the stored state: a chip whose state is true is reported as
            // false. bind must have set itemRef before any click arrives.
            listener.onItemClick(itemRef, !itemRef.state)
        }
    }

    fun bind(item: ProfileLifeStyleTestChipUIItem) {
        itemRef = item
        binding.profileChipItem.setText(item.titleTextResId)
    }

    interface ProfileLifeStyleTestChipInterface {
        fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean)
    }
}
