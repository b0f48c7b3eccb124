/*
 * Shows a saved RPM value as plain text under a title taken from a resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.rpmprefield

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonRpmDataItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmSavedUIItem

class SetSeasonRpmSavedViewHolder(val binding: LayoutSetSeasonRpmDataItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonRpmSavedUIItem) {
        binding.fragmentProfileAverageRpmDescriptionTv.setText(item.titleTextResId)
        // The text is assigned as given, so null or empty clears the value view.
        binding.fragmentProfileAverageRpmValueTv.text = item.rpmSaved
    }
}
