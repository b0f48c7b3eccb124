/*
 * Shows a section header row in the analytics list; bind sets the single text view from the item's
 * string resource id, and the holder keeps no other state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.analytic

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.AnalyticsHeaderUIItem

internal class AnalyticsHeaderViewHolder(val binding: LayoutAnalyticsHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AnalyticsHeaderUIItem) {
        binding.layoutAnalyticsHeaderTv.setText(item.titleTextResId)
    }
}
