/*
 * Shows one row of the cyclist-profile list with a title and either the entered value or the
 * selected entry, and reports taps on the whole row with the row's list item type. The tap
 * listener is attached once in init and reads itemRef at tap time, so it follows the most recent
 * bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistProfileListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileListItemUiItem

class ProfileCyclistProfileItemViewHolder(
    val binding: LayoutProfileCyclistProfileListItemBinding,
    listener: ProfileCyclistProfileClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: ProfileCyclistProfileListItemUiItem
    /**
     * This holds the constructor's listener so the click handler in init can call it.
     */
    private val CyclistProfileClickListener: ProfileCyclistProfileClickListener = listener

    init {
        binding.root.setOnClickListener {
            CyclistProfileClickListener.onCyclistProfileCLicked(itemRef.cyclistProfileListItemType)
        }
    }

    fun bind(item: ProfileCyclistProfileListItemUiItem) {
        itemRef = item
        binding.profileCyclistProfileTitleItemTv.setText(item.titleResId)
        // An entered value takes priority. A null or empty one such as "" falls back to
        // selectedItem.
        if (!item.insertedValue.isNullOrEmpty()) {
            binding.profileCyclistProfileSelectedItemTv.setText(item.insertedValue)
        } else {
            binding.profileCyclistProfileSelectedItemTv.setText(item.selectedItem)
        }
    }

    interface ProfileCyclistProfileClickListener {
        fun onCyclistProfileCLicked(itemType: ProfileCyclistProfileListItemType)
    }
}
