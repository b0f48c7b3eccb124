/*
 * Hosts a nested list of value cells inside one row of the training detail list. The inner adapter
 * is created once, lazily, when init attaches it to the inner RecyclerView, and each bind swaps
 * its contents.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailGridValuesItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail.AnalyticsTrainingDetailValueAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailGridValueUIItem

internal class AnalyticsTrainingDetailGridValueViewHolder(val binding: LayoutAnalyticsTrainingDetailGridValuesItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val adapter: AnalyticsTrainingDetailValueAdapter by lazy {
        AnalyticsTrainingDetailValueAdapter(
            mutableListOf()
        )
    }

    init {
        binding.connectorSensorsRv.adapter = adapter
    }

    /**
     * The adapter's list is cleared and refilled in place, then notifyDataSetChanged redraws every
     * cell, so an empty values list leaves the grid blank.
     */
    fun bind(item: AnalyticsTrainingDetailGridValueUIItem) {
        adapter.items.clear()
        adapter.items.addAll(item.values)
        adapter.notifyDataSetChanged()
    }
}
