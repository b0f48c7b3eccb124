/*
 * Builds the plan duration question row: a title plus one chip per option, recreated on every
 * bind. Each chip reports its month value and checked state to the listener when toggled, and the
 * group's clickability follows the item's enabled flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining

import android.view.LayoutInflater

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateDurationPlanChipItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateDurationPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedDurationPlanChipsGroupUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedDurationPlanQuestionUIItem

class TrainingPlanNotStartedDurationPlanViewHolder(val binding: LayoutTrainingPlanNotStartedDateDurationPlanItemBinding, val listener: MSNStartedDurationPlanListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Copy of the item's chip list, replaced on each bind.
     */
    private val items = mutableListOf<TrainingPlanNotStartedDurationPlanChipsGroupUIItem>()

    fun bind(item: TrainingPlanNotStartedDurationPlanQuestionUIItem) {
        binding.layoutSetSeasonDurationPlanTitleTv.setText(item.titleTextResId)
        this.items.clear()
        this.items.addAll(item.chips)
        // Clearing first keeps a recycled holder from piling the previous row's chips on top of
        // the new ones.
        binding.layoutSetSeasonDurationPlanChipsGroup.removeAllViews()
        for (currentItem in items) {
            addNewChip(currentItem)

        }

        binding.layoutSetSeasonDurationPlanChipsGroup.isClickable = item.isEnabled
    }

    private fun addNewChip(item: TrainingPlanNotStartedDurationPlanChipsGroupUIItem) {
        val chipItemBinding =
            LayoutTrainingPlanNotStartedDateDurationPlanChipItemBinding.inflate(LayoutInflater.from(itemView.context))
        val chip = chipItemBinding.layoutSetSeasonDurationPlanChipItem
        chip.setText(item.titleResId)
        chip.isChecked = item.isSelected
        chip.isClickable = item.isEnable
        // The listener is attached after isChecked is set, so restoring the selected state from
        // the item does not fire a callback.
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onDurationSelection(item.valueMouth, isChecked)
        }
        // Every chip is inflated from the same layout and would share its id, so a fresh id keeps
        // each one distinct within the group.
        chip.id = ViewCompat.generateViewId()
        binding.layoutSetSeasonDurationPlanChipsGroup.addView(chip)
    }

    interface MSNStartedDurationPlanListener {
        fun onDurationSelection(mouth: Int, isSelected: Boolean)
    }

}
