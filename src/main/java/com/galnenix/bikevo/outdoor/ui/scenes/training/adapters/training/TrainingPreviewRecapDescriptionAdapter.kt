/*
 * Shows a list of recap descriptions in a RecyclerView, using one of two row layouts per item
 * depending on whether the item has sub-items. getItemViewType picks 0 or 1 for each position,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder hands the
 * item to whichever holder it receives. The DiffUtil callback treats two items as the same row
 * when their titles match and as unchanged when their descriptions and sub-items also match, so
 * submitting a new list rebinds only the rows that differ.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewCompleteDescriptionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewRecapCompleteDescriptionItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewRecapCompleteDescriptionWithSubItemItemViewHolder

class TrainingPreviewRecapDescriptionAdapter: ListAdapter<TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription, RecyclerView.ViewHolder>(
DIFF_CALLBACK) {
    companion object {
        //allows the diffUtil to diff the items and only update the changed items
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription>() {
            override fun areItemsTheSame(
                oldItem: TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription,
                newItem: TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription
            ): Boolean {
                // The title is the identity key, so two entries with the same title are matched as
                // one row across lists, which can show up as a change instead of an insert.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription,
                newItem: TrainingPreviewUiItemType.RecapCompleteDescription.RecapDescription
            ): Boolean {
                // The title is not checked here because areItemsTheSame has already matched it;
                // any change to descriptions or subItems makes the row rebind.
                return oldItem.descriptions == newItem.descriptions && oldItem.subItems == newItem.subItems
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any viewType other than 0 falls to the sub-item layout, which lines up with
        // getItemViewType returning only 0 or 1.
        return if(viewType ==0) {
            val binding = LayoutTrainingPreviewCompleteDescriptionItemBinding.inflate(inflater, parent, false)
            TrainingPreviewRecapCompleteDescriptionItemViewHolder(binding)
        } else {
            val binding =LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding.inflate(inflater, parent, false)
            TrainingPreviewRecapCompleteDescriptionWithSubItemItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class rather than by viewType; a holder of any other class would
        // be left unbound.
        if(holder is TrainingPreviewRecapCompleteDescriptionItemViewHolder) {
            holder.bind(getItem(position))
        } else if(holder is TrainingPreviewRecapCompleteDescriptionWithSubItemItemViewHolder){
            holder.bind(getItem(position))
        }
    }

    // viewType 1 is used for items that have sub-items, viewType 0 for the plain description items
    override fun getItemViewType(position: Int): Int {
        // For example, an item with an empty subItems list gets 0 and the plain layout, while one
        // with two sub-items gets 1.
        return if(getItem(position).subItems.isNotEmpty()) 1 else 0
    }

    interface TrainingPreviewAdapterListener {
        fun showDetail()
    }

}
