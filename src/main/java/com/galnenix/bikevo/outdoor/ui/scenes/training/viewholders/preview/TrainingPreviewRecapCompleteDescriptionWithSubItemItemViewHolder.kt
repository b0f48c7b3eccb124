/*
 * Binds a recap description that carries sub-items: the title fills a text view and the sub-items
 * are shown by a nested RecyclerView through its own adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training.TrainingPreviewRecapDescriptionAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType

class TrainingPreviewRecapCompleteDescriptionWithSubItemItemViewHolder(
    val binding: LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and attached in init, so every later bind reuses this adapter.
     */
    private val adapter: TrainingPreviewRecapDescriptionAdapter by lazy { TrainingPreviewRecapDescriptionAdapter() }

    init {
        binding.trainingPreviewDescriptionWithSubItemsRv.adapter = adapter
    }

    fun bind(description: TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription) {
        with(binding) {
            trainingPreviewDescriptionWithSubItemsTitleTv.text = description.title
            // submitList replaces the previous item's sub-items when this holder is recycled.
            adapter.submitList(description.subItems)
        }
    }
}
