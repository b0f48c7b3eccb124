/*
 * Binds one zone row of the profile zone list: bind copies the zone title and its max and min
 * value strings from a ProfileZoneTypeItemsUIItem into three text views.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.zone

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileZoneTypeItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone.ProfileZoneTypeItemsUIItem

class ProfileZoneTypeViewHolder(val binding: LayoutProfileZoneTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileZoneTypeItemsUIItem) {
        binding.layoutProfileZoneTypeTitleTv.text = item.textValue
        binding.layoutProfileZoneTypeFcMaxTv.text = item.maxValue
        binding.layoutProfileZoneTypeFcMinTv.text = item.minValue
    }
}
