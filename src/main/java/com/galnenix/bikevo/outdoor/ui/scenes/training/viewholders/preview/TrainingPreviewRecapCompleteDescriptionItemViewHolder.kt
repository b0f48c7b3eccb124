/*
 * Binds one recap description row. The title goes to one text view, and the description's list of
 * lines is joined into a second text view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewCompleteDescriptionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewRecapCompleteDescriptionItemViewHolder(
    val binding: LayoutTrainingPreviewCompleteDescriptionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(description: TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription) {
        with(binding) {
            trainingPreviewDescriptionTitleTv.text = description.title
            // Each entry becomes its own line, e.g. ["A", "B"] shows as two lines; an empty list
            // shows an empty string.
            trainingPreviewDescriptionTv.text = description.descriptions.joinToString("\n")
        }
    }
}
