/*
 * Binds last-season distance chip items into a RecyclerView, one chip per row, and passes each
 * checked change to the owner. The container adapter takes a listener of this same interface type,
 * so one owner implementation serves both adapters. Each view holder gets a callback built here
 * that reorders the view holder's (item, isChecked) into the listener's (selected, item).
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpItemChipBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPKmTraveledLastSeasonChipViewHolder

class QPKmYearsTraveledLastSeasonChipAdapter(
    val items: MutableList<QPKmTraveledLastSeasonChipUIItem>,
    val listener: QPKmYearsTraveledLastSeasonChipAdapterListener
) :
    RecyclerView.Adapter<QPKmTraveledLastSeasonChipViewHolder>() {

    /**
     * selected is the chip's new checked state and itemChip is the chip that changed.
     */
    interface QPKmYearsTraveledLastSeasonChipAdapterListener {
        fun onItemSelected(
            selected: Boolean,
            itemChip: QPKmTraveledLastSeasonChipUIItem
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPKmTraveledLastSeasonChipViewHolder {
        val binding = LayoutQpItemChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Built once per view holder; the chip item is passed in at click time, so a recycled
        // holder needs no new callback.
        val chipListener = object : QPKmTraveledLastSeasonChipViewHolder.QPKmTraveledLastSeasonChipViewHolderInterface {
            override fun onChipClick(
                itemChip: QPKmTraveledLastSeasonChipUIItem,
                isChecked: Boolean
            ) {
                listener.onItemSelected(isChecked, itemChip)
            }
        }
        return QPKmTraveledLastSeasonChipViewHolder(binding, chipListener)
    }

    override fun onBindViewHolder(
        holder: QPKmTraveledLastSeasonChipViewHolder,
        position: Int
    ) {
        // Indexed read, so the list must stay in step with the notify calls made on this adapter.
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size
}
