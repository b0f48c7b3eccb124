/*
 * Hosts a nested chip list inside one outer list row and relays chip clicks outward. The row owns
 * one ProfileLifeStyleTestChipInternalAdapter, attached to chipsGroupRV once at construction. bind
 * replaces that adapter's item list in place and redraws it, and each chip click comes back
 * through onItemClick, which passes it unchanged to the container listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.test

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.test.ProfileLifeStyleTestChipInternalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleTestChipUIItem

class ProfileLifeStyleTestChipGroupContainerViewHolder(
    val binding: LayoutRecyclerViewContainerGroupBinding,
    val listener: ProfileLifeStyleTestChipGroupContainerListener
) : RecyclerView.ViewHolder(binding.root),
        ProfileLifeStyleTestChipInternalAdapter.ProfileLifeStyleTestChipInternalListener{

    private val itemsAdapter by lazy {
        // Created on first access in init with this holder as its click listener, so one adapter
        // serves every later bind of this row.
        ProfileLifeStyleTestChipInternalAdapter(mutableListOf(), this)
    }

    init {
        binding.chipsGroupRV.adapter = itemsAdapter
    }

    fun bind(items: List<ProfileLifeStyleTestChipUIItem>) {
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(items)
        // A full refresh is used because the whole list is swapped, with no per-item change to
        // report.
        itemsAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean) {
        listener.onItemClick(item, isSelected)
    }

    interface ProfileLifeStyleTestChipGroupContainerListener {
        fun onItemClick(item: ProfileLifeStyleTestChipUIItem, isSelected: Boolean)
    }
}
