/*
 * Lists the rows of a plan with a single view type: every row inflates the same row layout into a
 * SetSeasonYourPlanItemsViewHolder and binds the item at its position. The list is read on every
 * call and not copied, so callers must notify the adapter after changing it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonYourPlanRowItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonYourPlanItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining.SetSeasonYourPlanItemsViewHolder

class SetSeasonYourPlanItemsAdapter(
    val items: MutableList<SetSeasonYourPlanItemUIItem>,
) :
    RecyclerView.Adapter<SetSeasonYourPlanItemsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetSeasonYourPlanItemsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutSetSeasonYourPlanRowItemBinding.inflate(inflater, parent, false)
        return SetSeasonYourPlanItemsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SetSeasonYourPlanItemsViewHolder, position: Int) {
        // When a holder is recycled it is rebound here, which replaces whatever it showed before.
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
