/*
 * Renders one selectable goal type in the goal list. bind keeps the item so that the row's click
 * handler, set once in init, can report that item's type and the adapter position to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.goal

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanSetSeasonEditGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.goal.TrainingPlanSetSeasonGoalListUIItem

class TrainingPlanSetSeasonGoalListViewHolder(val binding: LayoutTrainingPlanSetSeasonEditGoalItemBinding, val listener: TrainingPlanSetSeasonGoalListListener): RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: TrainingPlanSetSeasonGoalListUIItem

    init{
        binding.root.setOnClickListener{
            // The position comes from bindingAdapterPosition, which is RecyclerView.NO_POSITION
            // (-1) if the row has been removed but not yet laid out again.
            listener.onItemClicked(itemRef.type, bindingAdapterPosition)
        }
    }

    fun bind(item: TrainingPlanSetSeasonGoalListUIItem){
        this.itemRef = item
        binding.layoutTrainingPlanEditRacesTitleTv.setText(itemRef.titleText)
    }

    interface TrainingPlanSetSeasonGoalListListener{
        fun onItemClicked(type: TrainingPlanSetSeasonGoalType, position: Int)
    }
}
