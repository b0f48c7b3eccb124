package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.analytic

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsEmptyItemBinding

/**
 * Empty-state row; its layout holds all of its content, so there is nothing to bind.
 */
internal class AnalyticsEmptyViewHolder(val binding: LayoutAnalyticsEmptyItemBinding) :
    RecyclerView.ViewHolder(binding.root)
