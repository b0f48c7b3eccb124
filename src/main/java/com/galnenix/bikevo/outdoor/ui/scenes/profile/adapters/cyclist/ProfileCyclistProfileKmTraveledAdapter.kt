/*
 * Feeds a mutable list of kilometres-traveled chip items into a RecyclerView, one chip row per
 * item. onCreateViewHolder builds a chip row and a holder carrying the shared checked listener.
 * onBindViewHolder passes the item at a position to that holder, and getItemCount, which returns
 * the list size, tells RecyclerView how many rows exist, with none on an empty list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileKmTraveledChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileKmTraveledViewHolder

/**
 * itemsList is read live rather than copied, so an edit made without notifying the adapter leaves
 * the rows out of step with the data.
 */
class ProfileCyclistProfileKmTraveledAdapter(
    val itemsList: MutableList<ProfileCyclistProfileKmTraveledChipItem>,
    private val chipCheckedListener: ProfileCyclistProfileKmTraveledViewHolder.OnProfileCyclistProfileKmTraveledOnChecked
) :
    RecyclerView.Adapter<ProfileCyclistProfileKmTraveledViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistProfileKmTraveledViewHolder {
        // RecyclerView owns attaching the row to parent, hence false for attachToRoot.
        val binding: LayoutProfileChipItemBinding = LayoutProfileChipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProfileCyclistProfileKmTraveledViewHolder(binding, chipCheckedListener)
    }

    override fun onBindViewHolder(holder: ProfileCyclistProfileKmTraveledViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
