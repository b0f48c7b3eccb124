/*
 * Builds a group of month-duration chips for one question row and reports each chip's check change
 * with that chip's month value. Every bind throws away the old chips and inflates new ones from
 * the item's chips list. A copy of that list is kept in items.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining

import android.view.LayoutInflater

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonDurationPlanChipItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonDurationPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonDurationPlanChipsGroupUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonDurationPlanQuestionUIItem

class SetSeasonDurationPlanViewHolder(
    val binding: LayoutSetSeasonDurationPlanItemBinding,
    val listener: SetSeasonDurationPlanListener
) : RecyclerView.ViewHolder(binding.root) {
    private val items = mutableListOf<SetSeasonDurationPlanChipsGroupUIItem>()

    fun interface SetSeasonDurationPlanListener {
        fun onDurationSelection(mouth: Int, isSelected: Boolean)
    }

    fun bind(item: SetSeasonDurationPlanQuestionUIItem) {
        binding.layoutSetSeasonDurationPlanTitleTv.setText(item.titleTextResId)
        items.clear()
        items.addAll(item.chips)
        // Clearing the views first stops chips from piling up when a recycled holder is bound to
        // another row.
        binding.layoutSetSeasonDurationPlanChipsGroup.removeAllViews()
        items.forEach {
            addNewChip(it)
        }
    }

    private fun addNewChip(item: SetSeasonDurationPlanChipsGroupUIItem) {
        // This local binding shadows the holder's binding, which is why the add below goes through
        // this.binding.
        val binding = LayoutSetSeasonDurationPlanChipItemBinding.inflate(LayoutInflater.from(itemView.context))
        val chip = binding.layoutSetSeasonDurationPlanChipItem
        chip.setText(item.titleResId)
        chip.isChecked = item.isSelected
        chip.isEnabled = item.isEnable
        // The listener is attached after isChecked and isEnabled are set, so restoring the saved
        // state does not echo back to the listener.
        chip.setOnCheckedChangeListener { _, isChecked ->
            listener.onDurationSelection(item.valueMouth, isChecked)
        }
        // The ChipGroup tracks checked chips by view id, so each inflated chip gets a new unique
        // id.
        chip.id = ViewCompat.generateViewId()
        this.binding.layoutSetSeasonDurationPlanChipsGroup.addView(chip)
    }
}
