/*
 * Shows a help row with a button whose label comes from the bound item. Taps are forwarded to the
 * listener without any item data, so the listener must know for itself which help is meant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestSensorsLinkHelpItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorHelp

/**
 * ViewHolder to show connect to sensor help item
 */
class RatingTestSensorsLinkHelpViewHolder(
    val binding: LayoutRatingTestSensorsLinkHelpItemBinding,
    val listener: RatingTestConnectSensorsLinkInterface
) :
    RecyclerView.ViewHolder(binding.root) {

    interface RatingTestConnectSensorsLinkInterface {
        fun onClickLinkListener()
    }

    /**
     * Set once at construction; bind changes only the label, so rebinding does not add more click
     * handlers.
     */
    init {
        binding.ratingTestConnectSensorsLinkBtn.setOnClickListener {
            listener.onClickLinkListener()
        }
    }

    fun bind(item: RatingSensorHelp) {
        binding.ratingTestConnectSensorsLinkBtn.setText(item.linkTextResId)
    }
}
