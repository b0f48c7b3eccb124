/*
 * Lists value entries for a training detail, one row per AnalyticsTrainingDetailValueUIItem. With
 * only one layout, getItemViewType is not overridden and every row shares a single view type and
 * holder kind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailValueItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailValueUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailValueViewHolder

class AnalyticsTrainingDetailValueAdapter(
    val items: MutableList<AnalyticsTrainingDetailValueUIItem>
) : RecyclerView.Adapter<AnalyticsTrainingDetailValueViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnalyticsTrainingDetailValueViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself
        // when it lays out.
        return AnalyticsTrainingDetailValueViewHolder(
            LayoutAnalyticsTrainingDetailValueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Hands the entry at the same index to the holder. items is a mutable list behind a fixed
     * reference, so changes made later show only after the adapter is notified.
     */
    override fun onBindViewHolder(holder: AnalyticsTrainingDetailValueViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
