/*
 * Shows a nested list of detail values inside one row. A single child adapter is created per
 * holder and attached once, and each bind passes the item's value list to that adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedDetailGridValuesItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training.TrainingCompletedDetailValueAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType

class TrainingCompletedGridValueViewHolder(val binding: LayoutTrainingCompletedDetailGridValuesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazily built, but it is touched in init, so it always exists from construction onward.
     */
    val adapter: TrainingCompletedDetailValueAdapter by lazy {
        TrainingCompletedDetailValueAdapter()
    }

    init {
        binding.trainingCompletedGridRv.adapter = adapter
    }

    fun bind(item : TrainingCompletedItemType.GridValueUIItem){
        // The existing adapter is reused across binds, so rebinding only swaps the list and never
        // re-attaches the adapter.
        adapter.submitList(item.values)
    }
}
