/*
 * Feeds a list of average-RPM chip items into a RecyclerView, one chip row per item. RecyclerView
 * calls onCreateViewHolder to inflate a chip layout and wrap it in a holder that keeps the shared
 * checked listener. It then calls onBindViewHolder to give that holder the item at a position, and
 * getItemCount bounds the positions it asks for.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileAverageRpmChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileAverageRpmViewHolder

/**
 * The list is kept by reference and read on each bind and count query, so changes to it show only
 * after the owner notifies the adapter.
 */
class ProfileCyclistProfileAverageRpmAdapter(
    val itemsList: List<ProfileCyclistProfileAverageRpmChipItem>,
    private val chipCheckedListener: ProfileCyclistProfileAverageRpmViewHolder.OnProfileCyclistProfileAverageRpmOnChecked
) :
    RecyclerView.Adapter<ProfileCyclistProfileAverageRpmViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistProfileAverageRpmViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to parent itself, while
        // parent still supplies the layout params.
        val binding: LayoutProfileChipItemBinding = LayoutProfileChipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProfileCyclistProfileAverageRpmViewHolder(binding, chipCheckedListener)
    }

    override fun onBindViewHolder(holder: ProfileCyclistProfileAverageRpmViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
