/*
 * Fills one cell of the completed-training value grid, writing the item's value text and its title
 * string resource into two text views on each bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedDetailValueItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.TrainingCompletedDetailValueUIItem

class TrainingCompletedDetailValueViewHolder(val binding: LayoutTrainingCompletedDetailValueItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TrainingCompletedDetailValueUIItem){
        binding.layoutTrainingCompletedDetailValueTv.setText(item.valueDetail)
        // titleTextResId is passed as a string resource id, so setText resolves it against the
        // view's resources.
        binding.layoutTrainingCompletedDetailTitleTv.setText(item.titleTextResId)
    }
}
