/*
 * Shows the special-objective form as a RecyclerView of a category row and an objective row,
 * driven by a list of sealed items. The item's specialObjectiveType ordinal is its view type, and
 * onCreateViewHolder turns it back into the enum to choose the layout and holder. onBindViewHolder
 * casts the item to the subclass for the holder it received. Date, distance and race-duration
 * events from the holders go unchanged to the one SetSeasonGoalInterface given at construction.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalObjectiveItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalOneDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalSpecialObjectiveType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalSpecialObjectiveItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective.SetSeasonGoalSpecialObjectiveCategoryViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective.SetSeasonGoalSpecialObjectiveViewHolder

class SetSeasonGoalSpecialObjectiveAdapter(
    var items: MutableList<SetSeasonGoalSpecialObjectiveItemType>,
    val listener: SetSeasonGoalInterface,

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (SetSeasonGoalSpecialObjectiveType.values()[viewType]) {
            // The CATEGORY row inflates the one-day item layout and reports only that a date was
            // tapped, without passing any value.
            SetSeasonGoalSpecialObjectiveType.CATEGORY -> SetSeasonGoalSpecialObjectiveCategoryViewHolder(
                LayoutSetSeasonGoalOneDayItemBinding.inflate(inflater, parent, false),
                object : SetSeasonGoalSpecialObjectiveCategoryViewHolder.SetSeasonGoalCategoryInterface {
                    override fun onDateSelected() {
                        listener.onDateSelected()
                    }
                })

            SetSeasonGoalSpecialObjectiveType.OBJECTIVE -> SetSeasonGoalSpecialObjectiveViewHolder(
                LayoutSetSeasonGoalObjectiveItemBinding.inflate(inflater, parent, false),
                object : SetSeasonGoalSpecialObjectiveViewHolder.SpecialObjectiveDetailInterface {
                    // The distance may be null and is forwarded as it is.
                    override fun onDistanceSelected(distance: Double?) {
                        listener.onDistanceSelected(distance)
                    }

                    override fun onDurationRaceSelected(id: Int) {
                        listener.onDurationRaceSelected(id)
                    }
                }
            )
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Uses a when over the holder's class. An item whose specialObjectiveType disagrees with
        // its subclass throws ClassCastException, and a holder of any other class binds nothing.
        when (holder) {
            is SetSeasonGoalSpecialObjectiveCategoryViewHolder -> holder.bind((items[position] as SetSeasonGoalSpecialObjectiveItemType.CategoryUISpecialObjectiveItem).uiitem)
            is SetSeasonGoalSpecialObjectiveViewHolder -> holder.bind((items[position] as SetSeasonGoalSpecialObjectiveItemType.ObjectiveUISpecialObjectiveItem).uiitem)
        }


    }

    override fun getItemCount() = items.size

    /**
     * This reads specialObjectiveType rather than type, and its ordinal must index
     * SetSeasonGoalSpecialObjectiveType.values() in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].specialObjectiveType.ordinal



    interface SetSeasonGoalInterface {
        fun onDateSelected()
        fun onDurationRaceSelected(id: Int)
        fun onDistanceSelected(distance: Double?)

    }


}
