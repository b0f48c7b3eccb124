/*
 * Holds one header row of the profile list and shows, in its only text view, the string resource
 * id carried by the bound header item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.ProfileHeaderUIItem

class ProfileHeaderViewHolder(
    val binding: LayoutProfileHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ProfileHeaderUIItem) {
        binding.layoutProfileHeaderTv.setText(item.titleTextResId)
    }
}
