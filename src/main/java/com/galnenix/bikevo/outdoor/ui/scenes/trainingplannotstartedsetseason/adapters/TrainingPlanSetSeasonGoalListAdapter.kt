/*
 * Shows a mixed list of empty-state, goal-list and add-goal rows, and passes row clicks to the
 * listener given to the constructor. getItemViewType turns each item's type enum into its ordinal,
 * and onCreateViewHolder turns that ordinal back into the enum to choose the binding and view
 * holder. onBindViewHolder then casts the item at that position to the sealed subtype that matches
 * the holder. Each item's type value must agree with its sealed subclass, or binding throws
 * ClassCastException.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalEmptyStateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanSetSeasonEditGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalAddGoalViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalEmptyStateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalListType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanSetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.goal.TrainingPlanSetSeasonGoalListViewHolder

/**
 * items is a public mutable list that the adapter never watches, so whoever changes it must also
 * call the RecyclerView notify methods or the shown rows go stale.
 */
class TrainingPlanSetSeasonGoalListAdapter(
    val items: MutableList<TrainingPlanSetSeasonGoalListItemType>,
    val listener: TrainingPlanSetSeasonGoalListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host gets the goal type and position exactly as the goal view holder reports them. The
     * add-goal row carries no arguments.
     */
    interface TrainingPlanSetSeasonGoalListListener {
        fun onItemClicked(type: TrainingPlanSetSeasonGoalType, position: Int)

        fun onAddGoalClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //start by finding out the correct ViewBinding to inflate
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal from getItemViewType, so indexing values() gives back the
        // same constant. For example, an item whose type has ordinal 1 arrives here as
        // values()[1]. A viewType outside the enum's range would throw.
        val viewholder = when (TrainingPlanSetSeasonGoalListType.values()[viewType]) {
            TrainingPlanSetSeasonGoalListType.EMPTY -> {
                val binding = LayoutSetSeasonGoalEmptyStateItemBinding.inflate(layoutInflater, parent, false)
                SetSeasonGoalEmptyStateViewHolder(binding)
            }
            TrainingPlanSetSeasonGoalListType.LIST_GOAL -> {
                val binding = LayoutTrainingPlanSetSeasonEditGoalItemBinding.inflate(layoutInflater, parent, false)
                // The holder has its own listener interface, so this object only forwards its
                // clicks to the adapter's listener.
                TrainingPlanSetSeasonGoalListViewHolder(binding, object : TrainingPlanSetSeasonGoalListViewHolder.TrainingPlanSetSeasonGoalListListener {
                    override fun onItemClicked(type: TrainingPlanSetSeasonGoalType, position: Int) {
                        listener.onItemClicked(type, position)
                    }
                })
            }
            TrainingPlanSetSeasonGoalListType.ADD_GOAL -> {
                val binding = LayoutSetSeasonGoalAddGoalItemBinding.inflate(layoutInflater, parent, false)
                // This works the same as the goal holder: the add-goal click is passed straight to
                // the adapter's listener.
                SetSeasonGoalAddGoalViewHolder(binding, object : SetSeasonGoalAddGoalViewHolder.SetSeasonGoalAddGoalListener {
                    override fun onAddGoalClick() {
                        listener.onAddGoalClick()
                    }
                })
            }
        }
        return viewholder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The switch is on the holder's class rather than the item's, which is safe because the
        // holder was built from this item's type. Any other holder class would be left unbound,
        // because there is no else branch.
        when (holder) {
            is SetSeasonGoalEmptyStateViewHolder -> {
                val emptyState = items[position] as TrainingPlanSetSeasonGoalListItemType.EmptyStateUIItem
                holder.bind(emptyState.uiitem)
            }
            is TrainingPlanSetSeasonGoalListViewHolder -> {
                val goalList = items[position] as TrainingPlanSetSeasonGoalListItemType.GoalList
                holder.bind(goalList.uiitem)
            }
            is SetSeasonGoalAddGoalViewHolder -> {
                val addGoal = items[position] as TrainingPlanSetSeasonGoalListItemType.AddGoal
                holder.bind(addGoal.uiitem)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal encodes the row kind, and onCreateViewHolder decodes it with
        // values()[viewType].
        return items[position].type.ordinal
    }

}
