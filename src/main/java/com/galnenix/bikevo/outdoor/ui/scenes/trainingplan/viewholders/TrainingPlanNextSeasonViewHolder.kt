/*
 * Shows a card whose title, description and button text come from string resource ids in a
 * TrainingNewSeasonUIItem. A tap on the button is passed to the listener, which receives no item
 * data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutHomeNextSessionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingNewSeasonUIItem

class TrainingPlanNextSeasonViewHolder(
    val binding: LayoutHomeNextSessionItemBinding,
    val listener: NextSeasonViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    interface NextSeasonViewHolderListener {
        fun onNextSeasonItemClick()
    }

    /**
     * The click handler is set once per holder in init rather than in bind, so a recycled holder
     * keeps the same handler and needs no item state.
     */
    init {
        binding.layoutHomeNextSessionBtn.setOnClickListener {
            listener.onNextSeasonItemClick()
        }
    }

    fun bind(item: TrainingNewSeasonUIItem) {
        binding.layoutHomeNextSessionTitleTv.setText(item.titleResId)
        binding.layoutHomeNextSessionDescriptionTv.setText(item.descriptionResId)
        binding.layoutHomeNextSessionBtn.setText(item.buttonResId)
    }
}
