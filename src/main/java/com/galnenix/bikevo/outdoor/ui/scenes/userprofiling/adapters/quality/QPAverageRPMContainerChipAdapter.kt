/*
 * Puts the whole list of average-RPM chip items into a single row. The one view holder gets the
 * full list plus the owner's chip listener, and it lays out the chips itself. The row exists only
 * while the list has items.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpAverageRpmContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPAverageRPMContainerChipViewHolder

class QPAverageRPMContainerChipAdapter(
    val items: MutableList<QPAverageRPMChipUIItem> = arrayListOf(),
    val listener: QPAverageRPMChipAdapter.QPAverageRPMChipAdapterInterface
) :
    RecyclerView.Adapter<QPAverageRPMContainerChipViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPAverageRPMContainerChipViewHolder {
        val binding = LayoutQpAverageRpmContainerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The owner's listener goes straight through here, unlike the per-chip adapter, which
        // wraps it.
        return QPAverageRPMContainerChipViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        holder: QPAverageRPMContainerChipViewHolder,
        position: Int
    ) {
        // position is ignored because the single row always binds the entire list.
        holder.bind(items)
    }

    /**
     * Five items give one row and an empty list gives zero, so no empty container is drawn.
     */
    override fun getItemCount() = when {
        items.isNotEmpty() -> 1
        else -> 0
    }
}
