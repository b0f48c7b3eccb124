/*
 * Shows one goal entry as a clickable title row. bind keeps the item so that the root-view click
 * listener set in init can report that item's content type along with the holder's adapter
 * position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanSetSeasonEditGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalListGoalsUIItem

class SetSeasonGoalListViewHolder(
    val binding: LayoutTrainingPlanSetSeasonEditGoalItemBinding,
    val listener: SetSeasonGoalListListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: SetSeasonGoalListGoalsUIItem

    init {
        binding.root.setOnClickListener {
            // The position is read at click time rather than bind time, so it follows any later
            // moves of the row.
            listener.onItemClicked(itemRef.type, bindingAdapterPosition)
        }
    }

    fun bind(item: SetSeasonGoalListGoalsUIItem) {
        itemRef = item
        binding.layoutTrainingPlanEditRacesTitleTv.setText(itemRef.titleText)
    }

    interface SetSeasonGoalListListener {
        fun onItemClicked(type: SetSeasonGoalContentType, position: Int)
    }
}
