/*
 * Shows a single warning line for the location test, taking its text from the warning's string
 * resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestLocationTestWarningItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.RatingTestType

/**
 * ViewHolder to show rating test location test warning item
 */
class RatingTestLocationTestWarningViewHolder(val binding: LayoutRatingTestLocationTestWarningItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RatingTestType.RatingTestWarning) {
        // The resource id is resolved to text by the view itself.
        binding.ratingTestLocationTestWaringTv.setText(item.textResId)
    }
}
