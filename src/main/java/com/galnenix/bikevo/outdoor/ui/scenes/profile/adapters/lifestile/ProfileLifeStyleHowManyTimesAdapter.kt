/*
 * Fills a RecyclerView with the how-many-times chip options, giving each row one chip layout bound
 * to the item at its position. Beyond the list and the check listener it was given, the adapter
 * has no view types or state of its own.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleHowManyTimesChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleHowManyTimesViewHolder

class ProfileLifeStyleHowManyTimesAdapter(
    val itemsList: MutableList<ProfileLifeStyleHowManyTimesChipItem>,
    private val chipCheckedListener: ProfileLifeStyleHowManyTimesViewHolder.OnProfileLifeStyleHowManyTimesOnChecked
) : RecyclerView.Adapter<ProfileLifeStyleHowManyTimesViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileLifeStyleHowManyTimesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The same listener instance goes to every holder created here.
        return ProfileLifeStyleHowManyTimesViewHolder(
            LayoutProfileChipItemBinding.inflate(
                layoutInflater,
                parent,
                false
            ),
            chipCheckedListener
        )
    }

    override fun onBindViewHolder(holder: ProfileLifeStyleHowManyTimesViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    /**
     * The count follows itemsList as it is at each call, because the adapter holds the caller's
     * list rather than a copy.
     */
    override fun getItemCount() = itemsList.size
}
