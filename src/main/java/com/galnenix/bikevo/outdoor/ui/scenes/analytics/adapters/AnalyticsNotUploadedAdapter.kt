/*
 * Shows the not uploaded trainings as header and training rows in a RecyclerView. getItemViewType
 * returns the ordinal of each entry's AnalyticsNotUpdatedType, and onCreateViewHolder maps that
 * number back to a layout. onBindViewHolder then casts the entry to the subclass that its holder
 * expects. Because items is read on every call, changes to it need a notify call before the list
 * shows them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsNotUploadedHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsNotUploadedItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.notuploaded.AnalyticsNotUpdatedType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsNotUpdatedItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.notuploaded.AnalyticsNotUploadedHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.notuploaded.AnalyticsNotUploadedTrainingViewHolder

class AnalyticsNotUploadedAdapter(var items: MutableList<AnalyticsNotUpdatedItemType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when is an expression over the enum, so it must cover every AnalyticsNotUpdatedType
        // constant. A new constant needs a branch here and a bind case below.
        return when (AnalyticsNotUpdatedType.values()[viewType]) {
            AnalyticsNotUpdatedType.HEADER -> AnalyticsNotUploadedHeaderViewHolder(
                LayoutAnalyticsNotUploadedHeaderItemBinding.inflate(inflater, parent, false)
            )
            AnalyticsNotUpdatedType.ITEMS -> AnalyticsNotUploadedTrainingViewHolder(
                LayoutAnalyticsNotUploadedItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header holder needs a HeaderUIItem at that position and a training holder needs a
        // TrainingUIItem, or the cast throws ClassCastException.
        when (holder) {
            is AnalyticsNotUploadedHeaderViewHolder -> holder.bind((items[position] as AnalyticsNotUpdatedItemType.HeaderUIItem).uiitem)
            is AnalyticsNotUploadedTrainingViewHolder -> holder.bind((items[position] as AnalyticsNotUpdatedItemType.TrainingUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }
}
