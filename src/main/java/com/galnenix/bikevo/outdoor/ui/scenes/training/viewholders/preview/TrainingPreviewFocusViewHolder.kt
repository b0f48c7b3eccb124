/*
 * Holds one focus-description row of the training preview; bind copies the item's title and
 * description into two text views, replacing what a recycled row showed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewFocusBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewFocusViewHolder(
    val binding: LayoutTrainingPreviewFocusBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingPreviewUiItemType.FocusDescription) {
        with(binding) {
            trainingPreviewFocusTitleTv.text = item.title
            trainingPreviewFocusDescriptionTv.text = item.description
        }
    }
}
