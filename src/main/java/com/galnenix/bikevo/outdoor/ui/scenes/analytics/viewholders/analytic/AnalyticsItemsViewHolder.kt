/*
 * Holds one row of the analytics menu list: bind stores the item and shows its title and
 * description, and a click anywhere on the row reports that item's type to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.analytic

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsItemsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.AnalyticsItemUIItem

internal class AnalyticsItemsViewHolder(
    val binding: LayoutAnalyticsItemsItemBinding,
    val listener: AnalyticsItemsListener
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var itemRef: AnalyticsItemUIItem

    init {
        // Attached once at creation, this listener reads itemRef only when clicked, so a recycled
        // holder reports whichever item was bound last; a click before the first bind would throw
        // because itemRef is lateinit.
        binding.root.setOnClickListener {
            listener.onItemClicked(itemRef.type)
        }
    }

    fun bind(item: AnalyticsItemUIItem) {
        this.itemRef = item

        binding.layoutAnalyticsTitle.setText(this.itemRef.titleTextResId)
        binding.layoutAnalyticsDescription.setText(this.itemRef.descriptionTextResId)
    }

    interface AnalyticsItemsListener {
        fun onItemClicked(type: AnalyticsItemsType)
    }
}
