/*
 * Drives the season goal list, whose rows can be an empty-state message, a race form, a
 * special-objective form, a list of existing goals or an add-goal button. Each item's
 * SetSeasonGoalType ordinal is its view type; onCreateViewHolder turns it back into the constant
 * to inflate the right binding and build the holder, and onBindViewHolder casts the item to the
 * matching sealed subclass to bind its uiitem. Every holder that raises events gets an anonymous
 * listener forwarding them, sometimes under another name, to the single SetSeasonGoalListener, so
 * the screen handles all rows in one place while the adapter keeps only the list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalContentItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalEmptyStateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanSetSeasonEditGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalAddGoalViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalEmptyStateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalListViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalRacesMainContentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective.SetSeasonGoalContentSpecialObjectiveViewHolder

/**
 * The list reference never changes but its contents may; since count, type and bind read it live,
 * the caller must notify the adapter after every edit.
 */
class SetSeasonGoalAdapter(
    val items: MutableList<SetSeasonGoalItemType>,
    val listener: SetSeasonGoalListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives events from four of the five row kinds: onItemClicked only from goal-list rows,
     * onAddGoalClick only from the button row, and the remaining calls from the two form rows,
     * routed as in SetSeasonCreateGoalAdapter.
     */
    interface SetSeasonGoalListener {
        fun onItemClicked(type: SetSeasonGoalContentType, position: Int)
        fun onAddGoalClick()
        fun onDeleteItem(myBindingAdapterPosition: Int)
        fun onTextChanged(type: SetSeasonGoalContentType, text: String)
        fun onStartingDateClicked()
        fun onEndingDateClicked()
        fun onTypologyItemSelected(id: Int)
        fun onDistanceInserted(distance: Double?)
        fun onDurationItemSelected(id: Int)
        fun onDurationRaceSelected(id: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so values() indexed with it restores the
        // constant; the when is an exhaustive expression, so adding a constant requires a new
        // branch here.
        val type = SetSeasonGoalType.values()[viewType]
        return when (type) {
            // The empty-state holder only shows its bound uiitem and takes no listener, so it
            // raises no events.
            SetSeasonGoalType.EMPTY -> {
                val binding = LayoutSetSeasonGoalEmptyStateItemBinding.inflate(
                    inflater, parent, false
                )
                SetSeasonGoalEmptyStateViewHolder(binding)
            }
            SetSeasonGoalType.ADD_RACE -> {
                // Race and special-objective rows inflate the same layout; only the holder class
                // and its listener differ between these two branches.
                val binding = LayoutSetSeasonGoalAddGoalContentItemBinding.inflate(
                    inflater, parent, false
                )
                // Race-form callbacks pass straight through, with the date selections renamed to
                // the starting and ending date-clicked calls.
                SetSeasonGoalRacesMainContentViewHolder(binding, object :
                    SetSeasonGoalRacesMainContentViewHolder.SetSeasonGoalRacesMainContentListener {
                    override fun onDeleteItem(myBindingAdapterPosition: Int) {
                        listener.onDeleteItem(myBindingAdapterPosition)
                    }

                    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
                        listener.onTextChanged(type, text)
                    }

                    override fun onStartingDateSelected() {
                        listener.onStartingDateClicked()
                    }

                    override fun onEndingDateSelected() {
                        listener.onEndingDateClicked()
                    }

                    override fun onTypologyItemSelected(id: Int) {
                        listener.onTypologyItemSelected(id)
                    }

                    override fun onDistanceInserted(distance: Double?) {
                        listener.onDistanceInserted(distance)
                    }

                    override fun onDurationItemSelected(id: Int) {
                        listener.onDurationItemSelected(id)
                    }

                })
            }
            SetSeasonGoalType.ADD_SPECIAL_OBJECTIVE -> {
                val binding = LayoutSetSeasonGoalAddGoalContentItemBinding.inflate(
                    inflater, parent, false
                )
                SetSeasonGoalContentSpecialObjectiveViewHolder(binding, object :
                    SetSeasonGoalContentSpecialObjectiveViewHolder.SetSeasonGoalContentSpecialObjectiveListener {
                    // The special-objective form has one date, reported to the screen as the
                    // starting date.
                    override fun onDateSelected() {
                        listener.onStartingDateClicked()
                    }

                    override fun onDeleteItem(myBindingAdapterPosition: Int) {
                        listener.onDeleteItem(myBindingAdapterPosition)
                    }

                    override fun onDurationRaceSelected(id: Int) {
                        listener.onDurationRaceSelected(id)
                    }

                    // The nullable distance, null included, reaches the same onDistanceInserted
                    // used by race rows.
                    override fun onDistanceSelected(distance: Double?) {
                        listener.onDistanceInserted(distance)
                    }

                    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
                        listener.onTextChanged(type, text)
                    }
                })
            }
            SetSeasonGoalType.RACES_LIST -> {
                val binding = LayoutTrainingPlanSetSeasonEditGoalItemBinding.inflate(inflater, parent, false)
                // Clicks in the goal list forward the content type and position unchanged to the
                // screen listener.
                SetSeasonGoalListViewHolder(binding, object : SetSeasonGoalListViewHolder.SetSeasonGoalListListener {
                    override fun onItemClicked(type: SetSeasonGoalContentType, position: Int) {
                        listener.onItemClicked(type, position)
                    }
                })
            }
            SetSeasonGoalType.BUTTON_ADD_GOAL -> {
                val binding = LayoutSetSeasonGoalAddGoalItemBinding.inflate(inflater, parent, false)
                // The button row's single click is passed on as onAddGoalClick.
                SetSeasonGoalAddGoalViewHolder(binding, object : SetSeasonGoalAddGoalViewHolder.SetSeasonGoalAddGoalListener {
                    override fun onAddGoalClick() {
                        listener.onAddGoalClick()
                    }
                })
            }
        }
    }

    /**
     * Each cast requires the item's type to match its subclass: EMPTY with EmptyStateUIItem,
     * ADD_RACE with AddGoalRacesMainContent, ADD_SPECIAL_OBJECTIVE with
     * AddGoalSpecialObjectiveMainContent, RACES_LIST with ListGoalsUIItem and BUTTON_ADD_GOAL with
     * GoalAddButtonUIItem; any mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SetSeasonGoalEmptyStateViewHolder -> holder.bind((items[position] as SetSeasonGoalItemType.EmptyStateUIItem).uiitem)
            is SetSeasonGoalRacesMainContentViewHolder -> holder.bind((items[position] as SetSeasonGoalItemType.AddGoalRacesMainContent).uiitem)
            is SetSeasonGoalContentSpecialObjectiveViewHolder -> holder.bind((items[position] as SetSeasonGoalItemType.AddGoalSpecialObjectiveMainContent).uiitem)
            is SetSeasonGoalListViewHolder -> holder.bind((items[position] as SetSeasonGoalItemType.ListGoalsUIItem).uiitem)
            is SetSeasonGoalAddGoalViewHolder -> holder.bind((items[position] as SetSeasonGoalItemType.GoalAddButtonUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the declaration index of the item's type; an item whose type is the third declared
     * constant yields 2, which onCreateViewHolder maps back to that constant.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
