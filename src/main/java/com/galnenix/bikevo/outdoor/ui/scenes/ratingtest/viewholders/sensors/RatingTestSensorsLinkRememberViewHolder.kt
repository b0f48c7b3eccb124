/*
 * Shows a reminder row for sensor connection, a title and a description, both taken from string
 * resources on the bound item with no click handling.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestSensorsLinkRememberItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorRememberUIItem

/**
 * ViewHolder to show rating test sensors remember item
 */
class RatingTestSensorsLinkRememberViewHolder(val binding: LayoutRatingTestSensorsLinkRememberItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Both texts are required resource ids, so each bind overwrites whatever an earlier item
     * showed.
     */
    fun bind(item: RatingSensorRememberUIItem) {
        binding.ratingTestConnectSensorsRememberTitleTv.setText(item.titleTextResId)
        binding.ratingTestConnectSensorsRememberDescriptionTv.setText(item.descriptionTextResId)
    }
}
