/*
 * Lists the race-goal editing rows, a duration row and a typology row, in a RecyclerView backed by
 * a sealed item list. Each item's type ordinal serves as the view type and is mapped back to the
 * enum to build the holder. The bound item is cast to the sealed subclass that matches the
 * holder's class. Every holder callback goes to one SetSeasonGoalRacesDurationListener, with the
 * start and end date selections renamed to the listener's clicked methods.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalRaceDurationItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalRaceTipologyItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonGoalRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.races.SetSeasonGoalRaceTypologyViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.races.SetSeasonGoalRacesDurationViewHolder

/**
 * Both properties are var, so the owner can swap the list or the listener. The anonymous callbacks
 * read the listener property at each event, so holders already built report to whatever listener
 * is set at that moment.
 */
class SetSeasonGoalRacesDurationAdapter(
    var items: MutableList<SetSeasonGoalRacesItemType>,
    var listener: SetSeasonGoalRacesDurationListener,

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Indexes SetSeasonGoalRacesType.values() by viewType, which works only because
     * getItemViewType returns an ordinal of that same enum.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (SetSeasonGoalRacesType.values()[viewType]) {

            SetSeasonGoalRacesType.DURATION -> SetSeasonGoalRacesDurationViewHolder(
                LayoutSetSeasonGoalRaceDurationItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                object : SetSeasonGoalRacesDurationViewHolder.SetSeasonGoalRacesDurationListener {

                    override fun onDurationItemSelectedId(id: Int) {
                        listener.onDurationItemSelected(id)
                    }

                    override fun onStartingDateSelected() {
                        listener.onStartingDateClicked()
                    }

                    override fun onEndingDateSelected() {
                        listener.onEndingDateClicked()
                    }
                }
            )

            SetSeasonGoalRacesType.TYPOLOGY -> SetSeasonGoalRaceTypologyViewHolder(
                LayoutSetSeasonGoalRaceTipologyItemBinding.inflate(inflater, parent, false),
                object : SetSeasonGoalRaceTypologyViewHolder.SetSeasonTypologyInterface {
                    override fun onTypologySelected(id: Int) {
                        listener.onTypologyItemClicked(id)
                    }

                    // A null distance is passed on unchanged, so the listener has to accept a
                    // missing value.
                    override fun onDistanceInserted(distance: Double?) {
                        listener.onDistanceInserted(distance)
                    }
                }
            )
        }

    }


    /**
     * Because the cast follows the holder class, an item tagged DURATION must be a DurationUIItem
     * and one tagged TYPOLOGY a TypologyUIItem, or binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SetSeasonGoalRacesDurationViewHolder) {
            holder.bind((items[position] as SetSeasonGoalRacesItemType.DurationUIItem).uiitem)
        } else if (holder is SetSeasonGoalRaceTypologyViewHolder) {
            holder.bind((items[position] as SetSeasonGoalRacesItemType.TypologyUIItem).uiitem)
        }


    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type.ordinal

    interface SetSeasonGoalRacesDurationListener {
        fun onDurationItemSelected(id: Int)
        fun onStartingDateClicked()
        fun onEndingDateClicked()
        fun onDistanceInserted(distance: Double?)
        fun onTypologyItemClicked(id: Int)
    }


}
