/*
 * Shows the descriptive header row of the goal editing list: bind copies the item's title string
 * resource into the text view, and the holder keeps no state or listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.goal

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanSetSeasonStartedGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.goal.TrainingPlanSetSeasonEditGoalDescriptionUIItem

class TrainingPlanSetSeasonEditGoalDescriptionRaceViewHolder (val binding: LayoutTrainingPlanSetSeasonStartedGoalItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item : TrainingPlanSetSeasonEditGoalDescriptionUIItem){
        binding.layoutTrainingPlanStartedGoalTv.setText(item.titleTextResId)
    }

}
