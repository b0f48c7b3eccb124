/*
 * Feeds a mutable list of start-season chip items into a RecyclerView, one chip row per item.
 * RecyclerView asks onCreateViewHolder for a chip holder bound to the shared checked listener. It
 * then calls onBindViewHolder to load the item at a position into that holder, and getItemCount to
 * know how many positions exist.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileStartSeasonChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileStartSeasonViewHolder

/**
 * Items are read from this list at bind time, so additions or removals need a notify call from the
 * owner before they appear.
 */
class ProfileCyclistProfileStartSeasonAdapter(
    val itemsList: MutableList<ProfileCyclistProfileStartSeasonChipItem>,
    private val chipCheckedListener: ProfileCyclistProfileStartSeasonViewHolder.OnProfileCyclistProfileStartSeasonOnChecked
) :
    RecyclerView.Adapter<ProfileCyclistProfileStartSeasonViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistProfileStartSeasonViewHolder {
        // The chip view is not attached here, because RecyclerView does that when it lays the row
        // out.
        val binding: LayoutProfileChipItemBinding = LayoutProfileChipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProfileCyclistProfileStartSeasonViewHolder(binding, chipCheckedListener)
    }

    override fun onBindViewHolder(holder: ProfileCyclistProfileStartSeasonViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
