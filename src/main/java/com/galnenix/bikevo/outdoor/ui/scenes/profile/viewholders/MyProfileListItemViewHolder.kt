/*
 * Shows one entry of the profile menu list, with its title taken from a string resource, and
 * reports taps to MyProfileListItemClickListener with the bound item's destination type. The click
 * handler is set once in init and reads itemRef only when tapped. A recycled holder therefore
 * reports its latest item, and bind must run before the row can be tapped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileMyProfileListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.MyProfileListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.MyProfileListItemUiItem

class MyProfileListItemViewHolder(val binding: LayoutProfileMyProfileListItemBinding, private val clickListener: MyProfileListItemClickListener) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemRef: MyProfileListItemUiItem

    init {
        setupClick()
    }

    fun bind(item: MyProfileListItemUiItem) {
        this.itemRef = item
        binding.profileMyProfileListItemTitle.setText(item.textResId)

    }

    private fun setupClick() {
        binding.root.setOnClickListener {
            clickListener.onItemClicked(destType = itemRef.destType)
        }
    }


    interface MyProfileListItemClickListener {

        fun onItemClicked(destType: MyProfileListItemType)

    }

}
