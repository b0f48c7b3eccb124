/*
 * Binds a list of average-RPM chip items into a RecyclerView, one row per item, and passes each
 * chip's checked change to the owner. Each view holder gets a callback built here that reorders
 * the view holder's (item, isChecked) into the listener's (selected, item). The owner learns which
 * chip changed and its new state without holding the view holders.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpAverageRpmChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPAverageRPMChipViewHolder

class QPAverageRPMChipAdapter(
    val items: MutableList<QPAverageRPMChipUIItem>,
    val listener: QPAverageRPMChipAdapterInterface
):
    RecyclerView.Adapter<QPAverageRPMChipViewHolder>() {

    /**
     * Implemented by the owner; selected is the chip's new checked state and itemChip is the chip
     * that changed.
     */
    interface QPAverageRPMChipAdapterInterface {
        fun onItemSelected(
            selected: Boolean,
            itemChip: QPAverageRPMChipUIItem
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPAverageRPMChipViewHolder {
        val binding = LayoutQpAverageRpmChipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Built once per view holder, not per bind; the chip item arrives as a parameter at click
        // time, so a recycled holder needs no new callback.
        val chipListener = object : QPAverageRPMChipViewHolder.QPAverageRPMChipViewHolderInterface {
            override fun onChipClick(
                itemChip: QPAverageRPMChipUIItem,
                isChecked: Boolean
            ) {
                listener.onItemSelected(isChecked, itemChip)
            }
        }
        return QPAverageRPMChipViewHolder(binding, chipListener)
    }

    override fun onBindViewHolder(
        holder: QPAverageRPMChipViewHolder,
        position: Int
    ) {
        // Read by index on every bind, so any change to items needs a matching notify call or rows
        // show stale positions.
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size
}
