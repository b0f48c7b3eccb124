/*
 * Shows the header row of the training detail list: a title, a dates line and a nested list of
 * quality entries. The nested adapter is created once per holder and attached in init, and each
 * bind refills that adapter's list in place.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail.AnalyticsTrainingDetailQualityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailHeaderUIItem

internal class AnalyticsTrainingDetailHeaderViewHolder(val binding: LayoutAnalyticsTrainingDetailHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created with an empty list and first touched by init, so it exists before any bind.
     */
    val adapter: AnalyticsTrainingDetailQualityAdapter by lazy {
        AnalyticsTrainingDetailQualityAdapter(
            items  = arrayListOf()
        )
    }

    init {
        with(binding) {
            // Set quality rv adapter
            fragmentAnalyticsRv.adapter = adapter
        }
    }

    fun bind(item: AnalyticsTrainingDetailHeaderUIItem) {
        with(binding) {
            layoutAnalyticsTrainingDetailHeaderTitleTv.text = item.titleTextResId
            layoutAnalyticsTrainingDetailHeaderDatesTv.text = item.datesText
            adapter.items.clear()
            adapter.items.addAll(item.quality)
            adapter.notifyDataSetChanged()
        }
    }

}
