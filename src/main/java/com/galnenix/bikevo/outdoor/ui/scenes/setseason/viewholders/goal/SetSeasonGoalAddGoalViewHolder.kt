/*
 * Shows the button row that starts a new goal. bind sets its label from the item's string
 * resource, and the click listener attached once in init forwards taps to onAddGoalClick without
 * any item data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalAddGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalAddGoalButtonUIItem

class SetSeasonGoalAddGoalViewHolder(
    val binding: LayoutSetSeasonGoalAddGoalItemBinding,
    val listener: SetSeasonGoalAddGoalListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.yourToolsAddBtn.setOnClickListener {
            listener.onAddGoalClick()
        }
    }

    fun bind(itemButton: SetSeasonGoalAddGoalButtonUIItem) {
        binding.yourToolsAddBtn.setText(itemButton.textResId)
    }

    interface SetSeasonGoalAddGoalListener {
        fun onAddGoalClick()
    }
}
