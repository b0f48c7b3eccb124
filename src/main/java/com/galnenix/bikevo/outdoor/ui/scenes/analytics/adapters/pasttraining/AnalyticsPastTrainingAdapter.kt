/*
 * Turns a mixed list of title and detail items into two kinds of rows for a RecyclerView.
 * getItemViewType reports each item's type ordinal. onCreateViewHolder maps that ordinal back to
 * AnalyticsPastTrainingType to pick the layout and view holder. onBindViewHolder then casts the
 * item at that position to the matching sealed subclass before binding it. Detail rows report
 * clicks by position to the listener passed to the constructor.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.pasttraining

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnaliticsPastTrainingTitlePastSessionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsPastTrainingTrainingDetailItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.pasttraining.AnalyticsPastTrainingType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsPostTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.pasttraining.AnalyticsPastTrainingDetailViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.pasttraining.AnalyticsPastTrainingViewHolder

class AnalyticsPastTrainingAdapter(
    var items: MutableList<AnalyticsPostTrainingItemType>,
    val listener: AnalyticsPastTrainingListener
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexing values() by viewType works only because getItemViewType returns this enum's
        // ordinal. The when has no else branch, so the enum holds exactly TITLE and DETAIL.
        return when(AnalyticsPastTrainingType.values()[viewType]) {
            AnalyticsPastTrainingType.TITLE -> AnalyticsPastTrainingViewHolder(
                LayoutAnaliticsPastTrainingTitlePastSessionItemBinding.inflate(inflater, parent, false)
            )

            AnalyticsPastTrainingType.DETAIL -> AnalyticsPastTrainingDetailViewHolder(
                LayoutAnalyticsPastTrainingTrainingDetailItemBinding.inflate(inflater, parent, false),
                object: AnalyticsPastTrainingDetailViewHolder.AnalyticsPastTrainingDetailListener{
                    override fun onItemClicked(position: Int) {
                        // Passes the position the holder reports, unchanged, to the adapter's own
                        // listener.
                        listener.onItemClicked(position)
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is AnalyticsPastTrainingViewHolder -> {
                // The holder type came from this item's getType(), so this cast holds only while
                // that type agrees with the item's sealed subclass; otherwise it throws
                // ClassCastException.
                val data = items[position] as AnalyticsPostTrainingItemType.TitleUIItem
                holder.bind(data.uiitem)
            }

            is AnalyticsPastTrainingDetailViewHolder -> {
                val data = items[position] as AnalyticsPostTrainingItemType.DetailUIItem
                holder.bind(data.uiitem)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getType().ordinal

    interface AnalyticsPastTrainingListener{
        fun onItemClicked(position: Int)
    }
}
