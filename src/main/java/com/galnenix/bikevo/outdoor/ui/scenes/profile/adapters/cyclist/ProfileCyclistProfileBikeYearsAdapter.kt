/*
 * Feeds a mutable list of bike-years chip items into a RecyclerView, one chip row per item. Each
 * holder created in onCreateViewHolder gets the same checked listener, so every chip reports
 * through one callback. onBindViewHolder then pairs a holder with the item at a position, and
 * getItemCount limits those positions to the list size.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileBikeYearsChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileBikeYearsViewHolder

/**
 * The owner can add or remove items through itemsList, but RecyclerView sees the change only after
 * a matching notify call.
 */
class ProfileCyclistProfileBikeYearsAdapter(
    val itemsList: MutableList<ProfileCyclistProfileBikeYearsChipItem>,
    private val chipCheckedListener: ProfileCyclistProfileBikeYearsViewHolder.OnProfileCyclistProfileBikeYearsOnChecked
) :
    RecyclerView.Adapter<ProfileCyclistProfileBikeYearsViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistProfileBikeYearsViewHolder {
        // The row is inflated without attaching, because RecyclerView attaches it once the holder
        // is laid out.
        val binding: LayoutProfileChipItemBinding = LayoutProfileChipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProfileCyclistProfileBikeYearsViewHolder(binding, chipCheckedListener)
    }

    override fun onBindViewHolder(holder: ProfileCyclistProfileBikeYearsViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
