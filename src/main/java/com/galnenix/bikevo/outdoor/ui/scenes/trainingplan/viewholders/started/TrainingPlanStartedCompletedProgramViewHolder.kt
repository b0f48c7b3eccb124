package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedCompleteProgramItemBinding

/**
 * Static row; its layout holds all of its content, so there is nothing to bind.
 */
class TrainingPlanStartedCompletedProgramViewHolder(
    val binding: LayoutTrainingPlanStartedCompleteProgramItemBinding
) : RecyclerView.ViewHolder(binding.root)
