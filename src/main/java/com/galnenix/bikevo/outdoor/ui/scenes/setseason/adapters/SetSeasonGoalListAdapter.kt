/*
 * Feeds a RecyclerView from a list of sealed goal items, drawing each one as an empty-state row, a
 * goal row or an add-goal button. getItemViewType turns an item's type enum into its ordinal.
 * onCreateViewHolder turns that ordinal back into the enum to choose the layout and view holder,
 * and onBindViewHolder casts the item to the sealed subclass that matches the holder. Clicks from
 * the holders pass through small anonymous listeners to the one SetSeasonGoalListener given at
 * construction.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalEmptyStateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanSetSeasonEditGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalListType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalAddGoalViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalEmptyStateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalListViewHolder

/**
 * Keeps a reference to the caller's list rather than a copy, so the owner's edits show up only
 * after the owner calls the matching notify method.
 */
class SetSeasonGoalListAdapter(
    val items: MutableList<SetSeasonGoalListItemType>,
    val listener: SetSeasonGoalListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The viewType is an ordinal from getItemViewType, so it must index
     * SetSeasonGoalListType.values(). Reordering that enum changes the mapping, and an ordinal
     * past the end throws ArrayIndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        //criar viewholder por tipo
        return when (SetSeasonGoalListType.values()[viewType]) {
            SetSeasonGoalListType.EMPTY -> SetSeasonGoalEmptyStateViewHolder(
                LayoutSetSeasonGoalEmptyStateItemBinding.inflate(inflater, parent, false)
            )

            SetSeasonGoalListType.RACES_LIST -> SetSeasonGoalListViewHolder(
                LayoutTrainingPlanSetSeasonEditGoalItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                object : SetSeasonGoalListViewHolder.SetSeasonGoalListListener {
                    override fun onItemClicked(type: SetSeasonGoalContentType, position: Int) {
                        listener.onItemClicked(type, position)
                    }
                }
            )

            SetSeasonGoalListType.BUTTON_ADD_GOAL -> SetSeasonGoalAddGoalViewHolder(
                LayoutSetSeasonGoalAddGoalItemBinding.inflate(inflater, parent, false),
                object : SetSeasonGoalAddGoalViewHolder.SetSeasonGoalAddGoalListener {
                    override fun onAddGoalClick() {
                        listener.onAddGoalClick()
                    }
                }
            )

        }
    }

    /**
     * Chooses the cast from the holder's class, so an item whose type enum does not match its
     * sealed subclass throws ClassCastException. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SetSeasonGoalEmptyStateViewHolder) {
            holder.bind((items[position] as SetSeasonGoalListItemType.EmptyStateUIItem).uiitem)
        } else if (holder is SetSeasonGoalListViewHolder) {
            holder.bind((items[position] as SetSeasonGoalListItemType.ListGoalsUIItem).uiitem)
        } else if (holder is SetSeasonGoalAddGoalViewHolder) {
            holder.bind((items[position] as SetSeasonGoalListItemType.GoalAddButtonUIItem).uiitem)
        }

    }


    override fun getItemCount() = items.size

    /**
     * For example, an item whose type is RACES_LIST yields that constant's ordinal, which
     * onCreateViewHolder maps back to a SetSeasonGoalListViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    /**
     * This adapter calls onItemClicked and onAddGoalClick, passing the goal row's type and
     * position through unchanged.
     */
    interface SetSeasonGoalListener {
        fun onDeleteItem(myBindingAdapterPosition: Int)
        fun onItemClicked(type: SetSeasonGoalContentType, position: Int)
        fun onTextChanged(type: SetSeasonGoalContentType, text: String)
        fun onDurationItemSelected(listItemPosition: Int, myBindingAdapterPosition: Int)
        fun onAddGoalClick()
    }
}
