/*
 * Shows a training preview recap heading by writing the item's title into the layout's single text
 * view each time a row is bound.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewRecapTitleBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewRecapTitleViewHolder(val binding: LayoutTrainingPreviewRecapTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item : TrainingPreviewUiItemType.RecapTitle){
        binding.trainingPreviewRecapTitleTv.setText(item.title)
    }
}
