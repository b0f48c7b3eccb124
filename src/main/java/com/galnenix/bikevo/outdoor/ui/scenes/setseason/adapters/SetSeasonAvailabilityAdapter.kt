/*
 * Shows availability rows in a RecyclerView: each item's type enum ordinal is the view type, which
 * is mapped back to the enum to build a holder, and the holder is then bound with the item's
 * uiitem. Selection events from every holder go straight to the constructor's listener, so the
 * adapter keeps no selection state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonAvailabilityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonAvailabilityItemTypeEnum
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.availability.SetSeasonAvailabilityViewHolder

/**
 * The list is read live by the count, type and bind calls, so after replacing or editing it the
 * caller must notify the adapter for rows to refresh.
 */
class SetSeasonAvailabilityAdapter(
    var items: MutableList<SetSeasonAvailabilityItemType>,
    val listener: SetSeasonAvailabilityAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SetSeasonAvailabilityAdapterListener {
        fun onSelected(isChecked: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so indexing values() with it restores the
        // constant; this exhaustive when has only the DATETIME branch, so every row gets this
        // holder.
        return when (SetSeasonAvailabilityItemTypeEnum.values()[viewType]) {
            SetSeasonAvailabilityItemTypeEnum.DATETIME -> {
                val binding = LayoutSetSeasonAvailabilityItemBinding.inflate(inflater, parent, false)
                SetSeasonAvailabilityViewHolder(
                    binding,
                    object : SetSeasonAvailabilityViewHolder.SetSeasonAvailabilityListener {
                        override fun onSelected(isChecked: Boolean, position: Int) {
                            listener.onSelected(isChecked, position)
                        }
                    }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires each DATETIME item to be a DaysAndTimeUIItem, otherwise it throws
        // ClassCastException.
        when (holder) {
            is SetSeasonAvailabilityViewHolder -> holder.bing((items[position] as SetSeasonAvailabilityItemType.DaysAndTimeUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
