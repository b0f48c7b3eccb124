/*
 * Goes through SetSeasonRacesType ordinals like the other season adapters, even though there is a
 * single view type. Each race holder gets a listener that relays selection changes and the
 * position to the adapter's listener. items is public and mutable, so changes must be notified by
 * whoever makes them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonRacesItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonRacesType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonRacesItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.races.SetSeasonRacesRaceViewHolder

/**
 * Shows one selectable card per race.
 */
class SetSeasonRacesAdapter(
    var items: MutableList<SetSeasonRacesItemType>,
    val listener: SetSeasonRacesListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SetSeasonRacesListener {
        fun onSelected(isChecked: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // With RACE as the only entry, every view type is 0 and maps back to it.
        return when (SetSeasonRacesType.values()[viewType]) {
            SetSeasonRacesType.RACE -> SetSeasonRacesRaceViewHolder(
                LayoutSetSeasonRacesItemBinding.inflate(inflater, parent, false),
                object : SetSeasonRacesRaceViewHolder.SetSeasonRacesRaceListener {
                    // The checked state and position are those the holder reports; the adapter
                    // adds nothing.
                    override fun onSelected(isChecked: Boolean, position: Int) {
                        listener.onSelected(isChecked, position)
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RaceUIItem is the only subtype, so every bound row is a race card.
        when (val item = items[position]) {
            is SetSeasonRacesItemType.RaceUIItem -> (holder as SetSeasonRacesRaceViewHolder).bind(item.uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
