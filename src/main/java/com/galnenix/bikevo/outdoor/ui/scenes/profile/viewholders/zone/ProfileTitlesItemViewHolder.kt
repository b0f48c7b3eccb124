/*
 * Binds the header row of the profile zone list by copying the max and min label strings from a
 * ProfileZoneTitlesUIItem into the row's two text views.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.zone

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileZoneTitlesItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone.ProfileZoneTitlesUIItem

class ProfileTitlesItemViewHolder(val binding: LayoutProfileZoneTitlesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileZoneTitlesUIItem) {
        binding.layoutProfileZoneTitlesFcMaxTv.text = item.textMaxVal
        binding.layoutProfileZoneTitlesFcMinTv.text = item.textMinVal
    }
}
