/*
 * Fills one performance row of the training detail list with a title, a performance value, a
 * maximum value and a description, and colours the value text by the item's score colour.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailPerformanceItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailPerformanceUIItem

internal class AnalyticsTrainingDetailPerformanceViewHolder(val binding: LayoutAnalyticsTrainingDetailPerformanceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnalyticsTrainingDetailPerformanceUIItem) {
        with(binding) {
            // The title comes from a string resource id, while the value, maximum and description
            // are set as text the item already holds.
            layoutAnalyticsTrainingDetailPerformanceTitleTv.setText(item.titleTextResId)
            layoutAnalyticsPastTrainingPerformanceValueTv.text = item.valuePerformance
            layoutAnalyticsPastTrainingPerformanceMaxTv.text = item.valueMax
            layoutAnalyticsTrainingDetailPerformanceDescriptionTv.text = item.description
            layoutAnalyticsPastTrainingPerformanceValueTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    item.scoreColorResIs
                )
            )
        }
    }

}
