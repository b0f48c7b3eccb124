/*
 * Binds a compatibility row by setting its button's label from a string resource id; it keeps no
 * item and registers no click handler.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleSensorsCompatibilityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleCompatibilityUIItem

class ProfileLifeStyleSensorsCompatibilityViewHolder(
    val binding: LayoutProfileLifestyleSensorsCompatibilityItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ProfileLifeStyleCompatibilityUIItem) {
        binding.layoutProfileLifeStyleSensorsPasswordBtn.setText(item.titleTextResId)
    }
}
