/*
 * Binds an Info row of the training preview, filling a type value and description pair and a time
 * value and description pair. Values are assigned as text, while descriptions are passed to
 * setText.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewInfoBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewInfoViewHolder(
    val binding: LayoutTrainingPreviewInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingPreviewUiItemType.Info) {

        with(binding) {

            trainingPreviewInfoValueTv.text = item.typeValue
            trainingPreviewInfoDescriptionTv.setText(item.typeDescription)

            trainingPreviewInfoTimeValueTv.text = item.timeValue
            trainingPreviewTimeDescriptionTv.setText(item.timeDescription)
        }
    }
}
