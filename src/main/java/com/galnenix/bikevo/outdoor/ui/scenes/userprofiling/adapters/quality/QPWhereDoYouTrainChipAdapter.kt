/*
 * Shows one chip per entry of items for the where-do-you-train choice. Each holder gets a callback
 * object that relays a chip click to the adapter's listener, swapping the argument order to
 * (isChecked, item). The adapter keeps no selection state of its own, so tracking which chips are
 * checked is up to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpWhereDoYouTrainChipItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPWhereDoYouTrainChipViewHolder

class QPWhereDoYouTrainChipAdapter(
    val items: MutableList<QPWhereDoYouTrainChipUIItem>,
    val listener: QPWhereDoYouTrainChipAdapterInterface
) : RecyclerView.Adapter<QPWhereDoYouTrainChipViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPWhereDoYouTrainChipViewHolder {
        val binding =
            LayoutQpWhereDoYouTrainChipItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )


        // A new callback object is made for each holder, but all of them forward to the same
        // listener.
        return QPWhereDoYouTrainChipViewHolder(binding, object : QPWhereDoYouTrainChipViewHolder.QPWhereDoYouTrainChipViewHolderInterface {
            override fun onChipClick(itemChip: QPWhereDoYouTrainChipUIItem, isChecked: Boolean) {
                listener.onItemSelected(isChecked, itemChip)
            }
        })
    }

    override fun onBindViewHolder(holder: QPWhereDoYouTrainChipViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Receives every chip's checked change, and selected is the isChecked value the holder passed
     * to onChipClick.
     */
    interface QPWhereDoYouTrainChipAdapterInterface {
        fun onItemSelected(selected: Boolean, itemChip: QPWhereDoYouTrainChipUIItem)
    }
}
