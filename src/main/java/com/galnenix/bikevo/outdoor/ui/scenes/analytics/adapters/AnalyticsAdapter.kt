/*
 * Shows a mixed analytics list in a RecyclerView, where each entry of items is one of the
 * AnalyticsItemType subclasses and picks its row layout by its type. getItemViewType turns an
 * entry into an enum ordinal. onCreateViewHolder turns that ordinal back into a header, empty or
 * items row, and onBindViewHolder casts the entry at the position to the subclass that the holder
 * expects. Clicks from items rows reach the screen through the listener passed in at construction.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsEmptyItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsItemsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.analytic.AnalyticsEmptyViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.analytic.AnalyticsHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.analytic.AnalyticsItemsViewHolder

/**
 * items is read on every count, type and bind call, so after changing or replacing it the caller
 * must notify the adapter for the list to redraw.
 */
class AnalyticsAdapter(
    var items: MutableList<AnalyticsItemType>,
    val listener: AnalyticsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AnalyticsListener {
        fun onItemClicked(type: AnalyticsItemsType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is the ordinal from getItemViewType, so getType() must return AnalyticsType
        // constants. For example, an entry typed as the third constant yields 2, and values()[2]
        // maps it back here.
        return when (AnalyticsType.values()[viewType]) {
            AnalyticsType.HEADER -> AnalyticsHeaderViewHolder(
                LayoutAnalyticsHeaderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            AnalyticsType.EMPTY -> AnalyticsEmptyViewHolder(
                LayoutAnalyticsEmptyItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // Each items row gets its own forwarding object that passes the tapped
            // AnalyticsItemsType straight to the adapter's listener.
            AnalyticsType.ITEMS -> AnalyticsItemsViewHolder(
                LayoutAnalyticsItemsItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), object: AnalyticsItemsViewHolder.AnalyticsItemsListener{
                    override fun onItemClicked(type: AnalyticsItemsType) {
                        listener.onItemClicked(type)
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows have no branch and are never bound. Each cast requires the entry at that
        // position to be the subclass matching its holder, or it throws ClassCastException.
        when (holder){
            is AnalyticsHeaderViewHolder -> holder.bind((items[position] as AnalyticsItemType.HeaderUIItem).uiitem)
            is AnalyticsItemsViewHolder -> holder.bind((items[position] as AnalyticsItemType.ItemsUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }
}
