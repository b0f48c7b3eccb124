/*
 * Shows the how-do-you-live choices as chip rows in a RecyclerView, inflating one chip layout per
 * holder and filling it from the item at its position. Check changes are handled by the holder,
 * which receives the listener passed to this adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleHowDoYouLiveChipItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleHowDoYouLiveViewHolder

class ProfileLifeStyleHowDoYouLiveAdapter(
    val itemsList: MutableList<ProfileLifeStyleHowDoYouLiveChipItem>,
    private val chipCheckedListener: ProfileLifeStyleHowDoYouLiveViewHolder.OnProfileLifeStyleHowDoYouLiveOnChecked
) : RecyclerView.Adapter<ProfileLifeStyleHowDoYouLiveViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileLifeStyleHowDoYouLiveViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every holder shares the one chipCheckedListener instance, and the adapter adds no
        // wrapping of its own.
        return ProfileLifeStyleHowDoYouLiveViewHolder(
            LayoutProfileChipItemBinding.inflate(
                layoutInflater,
                parent,
                false
            ),
            chipCheckedListener
        )
    }

    /**
     * itemsList is public and mutable, and a change to it shows up only after the adapter is
     * notified.
     */
    override fun onBindViewHolder(holder: ProfileLifeStyleHowDoYouLiveViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size
}
