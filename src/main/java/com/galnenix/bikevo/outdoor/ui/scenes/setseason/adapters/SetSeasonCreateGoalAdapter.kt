/*
 * Drives the goal-creation list, where each row is either a race form or a special-objective form,
 * both inflated from the same add-goal content layout. getItemViewType returns the ordinal of each
 * item's SetSeasonEditGoalType, onCreateViewHolder maps it back to pick the holder, and
 * onBindViewHolder casts the item to the matching sealed subclass to reach its uiitem. Each holder
 * gets an anonymous listener that renames its callbacks onto the single
 * SetSeasonUpdateGoalListener, so both forms report through one channel and the adapter stores
 * nothing beyond the list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonEditGoalType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonEditGoalItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.SetSeasonGoalRacesMainContentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective.SetSeasonGoalContentSpecialObjectiveViewHolder

/**
 * The list reference is fixed but its contents may change; count, type and bind all read it live,
 * so the caller must notify the adapter after each edit.
 */
class SetSeasonCreateGoalAdapter(
    val items: MutableList<SetSeasonEditGoalItemType>,
    val listener: SetSeasonUpdateGoalListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both holder kinds report here: start date, delete, text and distance are shared, end date,
     * typology and onDurationItemSelected come only from race rows, and onDurationRaceSelected
     * only from special-objective rows.
     */
    interface SetSeasonUpdateGoalListener {
        fun onDeleteItem(myBindingAdapterPosition: Int)
        fun onTextChanged(type: SetSeasonGoalContentType, text: String)
        fun onStartingDateClicked()
        fun onEndingDateClicked()
        fun onTypologySelected(id: Int)
        fun onDistanceInserted(distance: Double?)
        fun onDurationItemSelected(id: Int)
        fun onDurationRaceSelected(id: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal handed out by getItemViewType, so indexing values() restores the
        // constant; because the when is an exhaustive expression, any new constant needs its own
        // branch here before this compiles.
        val type = SetSeasonEditGoalType.values()[viewType]
        return when (type) {
            SetSeasonEditGoalType.ADDRACE -> {
                val binding = LayoutSetSeasonGoalAddGoalContentItemBinding.inflate(
                    inflater, parent, false
                )
                // The race form's callbacks are forwarded one to one, except that
                // onTypologyItemSelected becomes onTypologySelected and the date selections become
                // the date-clicked calls.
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
                        listener.onTypologySelected(id)
                    }

                    override fun onDistanceInserted(distance: Double?) {
                        listener.onDistanceInserted(distance)
                    }

                    override fun onDurationItemSelected(id: Int) {
                        listener.onDurationItemSelected(id)
                    }

                })
            }
            SetSeasonEditGoalType.ADDSPECIALOBJECTIVE -> {
                val binding = LayoutSetSeasonGoalAddGoalContentItemBinding.inflate(
                    inflater, parent, false
                )
                SetSeasonGoalContentSpecialObjectiveViewHolder(binding, object :
                    SetSeasonGoalContentSpecialObjectiveViewHolder.SetSeasonGoalContentSpecialObjectiveListener {
                    // The special-objective form has a single date, which is reported as the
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

                    // The selected distance, null included, reaches the same onDistanceInserted
                    // that race rows use.
                    override fun onDistanceSelected(distance: Double?) {
                        listener.onDistanceInserted(distance)
                    }

                    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
                        listener.onTextChanged(type, text)
                    }
                })
            }
        }
    }

    /**
     * Each cast requires the item's type to match its sealed subclass: an ADDRACE item must be
     * AddGoalRacesMainContent and an ADDSPECIALOBJECTIVE item AddGoalSpecialObjectiveMainContent,
     * or a ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SetSeasonGoalRacesMainContentViewHolder -> holder.bind((items[position] as SetSeasonEditGoalItemType.AddGoalRacesMainContent).uiitem)
            is SetSeasonGoalContentSpecialObjectiveViewHolder -> holder.bind((items[position] as SetSeasonEditGoalItemType.AddGoalSpecialObjectiveMainContent).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the declaration index of the item's type; for example an item whose type is the
     * first declared constant yields 0, which onCreateViewHolder reads back by index.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
