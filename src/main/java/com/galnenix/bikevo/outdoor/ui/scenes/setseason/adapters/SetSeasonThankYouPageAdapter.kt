/*
 * A read-only list with one view type, ITEM, and no listener, so rows only show what their items
 * hold. The view type is the ordinal of the item's SetSeasonThankYouPageType, and binding casts
 * the holder by the item's sealed subtype.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonYourPlanRowItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonThankYouPageType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonThankYouItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.thankyoupage.SetSeasonThankYouPageItemViewHolder

/**
 * Shows the rows of the season summary on the thank-you page.
 */
class SetSeasonThankYouPageAdapter(
    var items: MutableList<SetSeasonThankYouItemType>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // ITEM is the only entry, so every view type is 0.
        return when (SetSeasonThankYouPageType.values()[viewType]) {
            SetSeasonThankYouPageType.ITEM -> SetSeasonThankYouPageItemViewHolder(
                LayoutSetSeasonYourPlanRowItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Changes made through the public items list appear only after the adapter is notified.
        when (val item = items[position]) {
            is SetSeasonThankYouItemType.ItemUIItem -> (holder as SetSeasonThankYouPageItemViewHolder).bind(item.uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
