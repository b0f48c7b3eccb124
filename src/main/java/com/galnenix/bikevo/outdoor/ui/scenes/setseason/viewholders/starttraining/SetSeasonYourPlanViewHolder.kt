/*
 * Binds a plan section that either hides itself or shows a title above a nested list of its
 * visible plan rows. The rows are fed through one adapter, created lazily and attached in init,
 * which every bind reuses.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonYourPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonYourPlanItemsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonYourPlanUIItem

class SetSeasonYourPlanViewHolder(
    val binding: LayoutSetSeasonYourPlanItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val itemsAdapter: SetSeasonYourPlanItemsAdapter by lazy {
        SetSeasonYourPlanItemsAdapter(
            mutableListOf()
        )
    }

    init {
        binding.layoutSetSeasonYourPlanRv.adapter = itemsAdapter
    }

    fun bind(item: SetSeasonYourPlanUIItem) {
        if (!item.isVisible) {
            // Only the container is hidden. The nested adapter keeps the rows from the last
            // visible bind.
            binding.layoutSetSeasonYourPlanConstraintLayout.visibility = View.GONE
        } else {
            binding.layoutSetSeasonYourPlanConstraintLayout.visibility = View.VISIBLE

            binding.layoutSetSeasonYourPlanTitleTv.setText(item.titleTextResId)
            itemsAdapter.items.clear()
            // The filtered list is written back into the item, so hidden plans are also dropped
            // from it for later binds.
            item.plans = item.plans.filter {
                it.isVisible
            }
            itemsAdapter.items.addAll(item.plans)
            // All nested rows are redrawn because the list was replaced as a whole.
            itemsAdapter.notifyDataSetChanged()
        }
    }
}
