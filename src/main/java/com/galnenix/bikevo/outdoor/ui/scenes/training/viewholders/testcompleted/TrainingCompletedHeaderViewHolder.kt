/*
 * Shows the completed-training header: a title, a dates line and a nested list of quality entries.
 * The nested adapter starts with an empty mutable list and is attached once in init. Each bind
 * replaces that list's contents in place and then refreshes the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail.AnalyticsTrainingDetailQualityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType

class TrainingCompletedHeaderViewHolder(val binding: LayoutTrainingCompletedHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter: AnalyticsTrainingDetailQualityAdapter by lazy {
        AnalyticsTrainingDetailQualityAdapter(mutableListOf())
    }

    init {
        binding.layoutTrainingCompletedRv.adapter = adapter
    }

    fun bind(item: TrainingCompletedItemType.HeaderUIItem){
        binding.layoutTrainingCompletedHeaderTitleTv.setText(item.title)
        binding.layoutTrainingCompletedHeaderDatesTv.setText(item.datesText)
        // The old entries are cleared before new ones are added; otherwise a recycled header would
        // show the previous item's quality rows followed by the current ones.
        adapter.items.clear()
        adapter.items.addAll(item.quality)
        // The list was changed directly rather than through the adapter, so a full data-set
        // refresh is needed for the rows to redraw.
        adapter.notifyDataSetChanged()
    }
}
