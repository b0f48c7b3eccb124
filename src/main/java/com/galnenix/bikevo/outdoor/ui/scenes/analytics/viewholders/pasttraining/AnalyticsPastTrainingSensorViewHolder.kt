/*
 * Shows one sensor row with an icon and a value text. A tap anywhere on the row calls the listener
 * without a position or item, so the receiver cannot tell which sensor was tapped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.pasttraining

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsPastTrainingSensorItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingSensorUIItem

class AnalyticsPastTrainingSensorViewHolder(
    val binding: LayoutAnalyticsPastTrainingSensorItemBinding,
    val listener: AnalyticsPastTrainingSensorListener
): RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is fixed at construction, so every row built with it reports to the same
        // receiver.
        binding.root.setOnClickListener {
            listener.onItemClicked()
        }
    }

    fun bind(item: AnalyticsPostTrainingSensorUIItem) {
        binding.layoutAnalyticsPastTrainingSensorIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, item.iconResId))
         binding.layoutAnalyticsPastTrainingSensorTv.setText(item.valueText)
    }

    interface AnalyticsPastTrainingSensorListener {
        fun onItemClicked()
    }
}
