/*
 * Feeds a mutable list of cyclist-profile entries into a RecyclerView, using a list-item layout
 * rather than the chip layout of the sibling adapters. onCreateViewHolder inflates that layout and
 * gives each holder the same click listener, so taps on any row reach one callback.
 * onBindViewHolder hands the item at a position to its holder, and getItemCount is the list size.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistProfileListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileItemViewHolder

/**
 * Because itemsList is exposed and read on every bind, its owner must notify the adapter after
 * changing it, or rows and data drift apart.
 */
class ProfileCyclistProfileListAdapter(
    val itemsList: MutableList<ProfileCyclistProfileListItemUiItem>,
    private val profileCyclistProfileItemCLickListener: ProfileCyclistProfileItemViewHolder.ProfileCyclistProfileClickListener
) :
    RecyclerView.Adapter<ProfileCyclistProfileItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistProfileItemViewHolder {
        // Inflated with attachToRoot false since RecyclerView attaches the row itself, and parent
        // still supplies the layout params.
        val binding: LayoutProfileCyclistProfileListItemBinding =
            LayoutProfileCyclistProfileListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ProfileCyclistProfileItemViewHolder(binding, profileCyclistProfileItemCLickListener)
    }

    override fun onBindViewHolder(holder: ProfileCyclistProfileItemViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
