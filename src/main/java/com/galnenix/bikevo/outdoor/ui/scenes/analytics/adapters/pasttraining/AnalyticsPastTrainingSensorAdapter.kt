/*
 * Shows each sensor UI item as one inflated row and binds it by position. Every new holder gets
 * its own anonymous listener that forwards taps to the adapter's listener. No position or item is
 * passed along, so the receiver cannot tell which row was tapped.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.pasttraining

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsPastTrainingSensorItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingSensorUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.pasttraining.AnalyticsPastTrainingSensorViewHolder

class AnalyticsPastTrainingSensorAdapter(
    val items: MutableList<AnalyticsPostTrainingSensorUIItem>,
    val listener: AnalyticsPastTrainingSensorListener
): RecyclerView.Adapter<AnalyticsPastTrainingSensorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsPastTrainingSensorViewHolder {
        return AnalyticsPastTrainingSensorViewHolder(
            binding = LayoutAnalyticsPastTrainingSensorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = object: AnalyticsPastTrainingSensorViewHolder.AnalyticsPastTrainingSensorListener{
                override fun onItemClicked() {
                    listener.onItemClicked()
                }
            }
        )
    }

    override fun onBindViewHolder(holder: AnalyticsPastTrainingSensorViewHolder, position: Int) {
        // The list is read directly, so after the caller changes it, RecyclerView must be notified
        // before the rows refresh.
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    interface AnalyticsPastTrainingSensorListener {
        fun onItemClicked()
    }
}
