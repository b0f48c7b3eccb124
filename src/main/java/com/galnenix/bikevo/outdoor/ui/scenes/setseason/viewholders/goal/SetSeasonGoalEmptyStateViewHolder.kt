/*
 * Shows the empty-state row of the goal list by loading the item's image resource into its
 * ImageView; it has no listener and keeps no reference to the item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalEmptyStateItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalEmptyStateUIItem

class SetSeasonGoalEmptyStateViewHolder(
    val binding: LayoutSetSeasonGoalEmptyStateItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonGoalEmptyStateUIItem) {
        binding.layoutSetSeasonGoalEmptyStateIv.setImageResource(item.imageResId)
    }
}
