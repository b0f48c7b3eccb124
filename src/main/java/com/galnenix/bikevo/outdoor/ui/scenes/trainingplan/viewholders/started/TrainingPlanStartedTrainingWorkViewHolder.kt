/*
 * Binds the program-training header row of the started training plan list. bind only sets the
 * title from the item's string resource id, and the row has no click handling.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedProgramTrainingItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingWorkUIItem

class TrainingPlanStartedTrainingWorkViewHolder(
    val binding: LayoutTrainingPlanStartedProgramTrainingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingPlanStartedTrainingWorkUIItem) {
        binding.layoutTrainingPlanStartedProgramTrainingTitleTv.setText(item.titleTextResId)
    }

}
