/*
 * Shows the add-tools row of a RecyclerView. bind sets the button label from the item's string
 * resource. A click listener set once in init forwards every tap to onAddClick, without a position
 * or item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistAddToolsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools.ProfileCyclistAddToolsUIItem

class ProfileCyclistAddToolsViewHolder(
    val binding: LayoutProfileCyclistAddToolsItemBinding,
    val listener: ProfileCyclistAddToolsListener
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.yourToolsAddBtn.setOnClickListener {
            listener.onAddClick()
        }
    }

    fun bind(item: ProfileCyclistAddToolsUIItem) {
        binding.yourToolsAddBtn.setText(item.testTitleResId)
    }

    interface ProfileCyclistAddToolsListener {
        fun onAddClick()
    }
}
