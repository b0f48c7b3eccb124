/*
 * Shows a training preview recap row by binding the item's title and description into two text
 * views of the inflated layout; it holds no state, so every bind fully overwrites what the
 * recycled view showed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewRecapPrincipalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewRecapPrincipalViewHolder(val binding: LayoutTrainingPreviewRecapPrincipalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item : TrainingPreviewUiItemType.RecapPrincipal){
        binding.trainingPreviewRecapPrincipalTitleTv.setText(item.title)
        binding.trainingPreviewRecapPrincipalDescriptionTv.setText(item.description)
    }


}
