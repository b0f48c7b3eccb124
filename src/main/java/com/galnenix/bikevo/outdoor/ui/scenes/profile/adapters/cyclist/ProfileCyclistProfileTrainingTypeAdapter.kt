/*
 * Feeds a mutable list of training-type chip items into a RecyclerView, one chip row per item.
 * Each holder created in onCreateViewHolder wraps a chip layout and keeps the one shared checked
 * listener. onBindViewHolder gives it the item at the requested position, and getItemCount returns
 * the list size, so an empty list shows nothing.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileCyclistProfileTrainingTypeChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileTrainingTypeViewHolder

/**
 * The list is shared with its owner, and the owner must notify the adapter after mutating it so
 * positions stay valid.
 */
class ProfileCyclistProfileTrainingTypeAdapter(
    val itemsList: MutableList<ProfileCyclistProfileTrainingTypeChipItem>,
    private val chipCheckedListener: ProfileCyclistProfileTrainingTypeViewHolder.OnProfileCyclistProfileTrainingTypeOnChecked
) :
    RecyclerView.Adapter<ProfileCyclistProfileTrainingTypeViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistProfileTrainingTypeViewHolder {
        // Inflated without attaching, since RecyclerView attaches the view to parent itself.
        val binding: LayoutProfileChipItemBinding = LayoutProfileChipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProfileCyclistProfileTrainingTypeViewHolder(binding, chipCheckedListener)
    }

    override fun onBindViewHolder(holder: ProfileCyclistProfileTrainingTypeViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
