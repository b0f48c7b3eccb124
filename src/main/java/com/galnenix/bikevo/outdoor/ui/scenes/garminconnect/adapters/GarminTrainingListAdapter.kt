/*
 * Shows GarminConnectTrainingUiItem cards in a RecyclerView, using one card layout for every row.
 * The class extends ListAdapter, but getItemCount and onBindViewHolder both read the public items
 * property. As a result, the rows follow items rather than any list given to submitList.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectTrainingCardItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectTrainingUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectTrainingCardItemViewHolder

/**
 * items is a var: assigning a new list changes what is counted and bound, but RecyclerView redraws
 * only after the caller sends a notify call.
 */
class GarminTrainingListAdapter(
    var items:List<GarminConnectTrainingUiItem>
) : ListAdapter<Int, GarminConnectTrainingCardItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GarminConnectTrainingCardItemViewHolder {
        val binding = LayoutGarminConnectTrainingCardItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return GarminConnectTrainingCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holderCard: GarminConnectTrainingCardItemViewHolder, position: Int) {
        holderCard.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * Compares Int elements by plain equality for both item identity and content, so two 3s
         * count as the same, unchanged item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int,
                                         newItem: Int) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Int,
                                            newItem: Int) = oldItem == newItem
        }
    }
}
