/*
 * Shows one sensor row: an icon set as the view background, a title, and an optional extra label
 * shown only when the item gives one.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestSensorsLinkSensorItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorUIItem

/**
 * ViewHolder to show rating test connect sensor item
 */
class RatingTestSensorsLinkSensorItemViewHolder(
    val binding: LayoutRatingTestSensorsLinkSensorItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RatingSensorUIItem) {
        // The icon goes in as a background resource, so it is stretched to the view's bounds
        // instead of scaled as an image source.
        binding.ratingTestConnectSensorsSensorIv.setBackgroundResource(item.iconResId)
        binding.ratingTestConnectSensorsSensorTv.setText(item.titleTextResId)
        // Both branches set visibility, so an item without optional text hides the label left
        // visible by an earlier item.
        item.optionalTextResId?.let {
            binding.ratingTestConnectSensorsSensorFacoltativeTv.setText(it)
            binding.ratingTestConnectSensorsSensorFacoltativeTv.visibility = View.VISIBLE
        } ?: run {
            binding.ratingTestConnectSensorsSensorFacoltativeTv.visibility = View.GONE
        }
    }
}
