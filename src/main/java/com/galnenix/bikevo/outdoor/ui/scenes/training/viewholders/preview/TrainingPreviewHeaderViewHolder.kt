/*
 * Shows the training preview header row. bind writes the item's title and initials, then colours
 * the initials container by turning the initials into a quality type and looking up that type's
 * label color resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewHeaderBinding
import com.galnenix.bikevo.outdoor.extensions.getQualityLabelColorRes
import com.galnenix.bikevo.outdoor.models.enums.toQualityType
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewHeaderViewHolder(
    val binding: LayoutTrainingPreviewHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingPreviewUiItemType.Header) {
        with(binding) {
            trainingPreviewHeaderTitleTv.text = item.title
            trainingPreviewHeaderInitialsTv.text = item.initials
            // The color resource id is resolved through the view's context into a real color value
            // before it is applied.
            trainingPreviewHeaderInitialsContainer.setBackgroundColor(
                binding.root.context.getColor(
                    item.initials
                        .toQualityType(item.initials).getQualityLabelColorRes()
                )
            )
        }
    }
}
