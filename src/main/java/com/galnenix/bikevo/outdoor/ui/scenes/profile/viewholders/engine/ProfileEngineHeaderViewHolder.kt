/*
 * Shows the profile header row by formatting a string resource with the item's userName and
 * userType, then writing the result into one text view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineHeaderUIItem

class ProfileEngineHeaderViewHolder(val binding: LayoutProfileEngineHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineHeaderUIItem) {
        // The arguments fill the format placeholders in the order given, userName first and
        // userType second.
        binding.layoutProfileEngineHeaderTv.setText(binding.root.context.getString(R.string.profile_engine_header_temp, item.userName, item.userType))
    }
}
