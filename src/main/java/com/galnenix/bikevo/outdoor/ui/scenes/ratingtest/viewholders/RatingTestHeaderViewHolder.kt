/*
 * Shows a rating test header row: a title that is always set, plus a description line that appears
 * only when the item supplies one.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem

/**
 * ViewHolder to show rating test header item
 */
class RatingTestHeaderViewHolder(val binding: LayoutRatingTestHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RatingTestHeaderUiItem) {
        binding.rtHeaderTitleTv.setText(item.titleTextResId)

        // Both branches set visibility, so a recycled holder never keeps a description shown for
        // an earlier item.
        item.descriptionTextResId?.let {
            binding.rtDescriptionTitleTv.setText(it)
            binding.rtDescriptionTitleTv.visibility = View.VISIBLE
        } ?: run {
            binding.rtDescriptionTitleTv.visibility = View.GONE
        }
    }
}
