/*
 * Binds a card without a background image: an optional title, a description and a button, all
 * taken from resource ids in a TrainingPlanWhiteBtnUiItem. Only the button is clickable. It reuses
 * TrainingPlanViewHolder's listener and sends the bound item's type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNoBgCardItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanWhiteBtnUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.TrainingPlanViewHolder

class TrainingPlanNoBackgroundButtonViewHolder(
    val binding: LayoutTrainingPlanNoBgCardItemBinding,
    val listener: TrainingPlanViewHolder.TrainingPlanListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind sets this and the button listener reads it. Because it is lateinit, a tap before the
     * first bind would throw.
     */
    lateinit var item: TrainingPlanWhiteBtnUiItem

    init {

        binding.layoutTPNoBgSessionBtn.setOnClickListener {
            listener.onTrainingPlanClicked(item.type)
        }
    }

    fun bind(item: TrainingPlanWhiteBtnUiItem) {

        this.item = item

        // A null titleResId hides the title, and a later bind with a title shows it again, so
        // recycled holders do not keep a hidden title.
        when {
            item.titleResId != null -> {
                binding.layoutTPNoBgTitleTv.visibility = View.VISIBLE
                binding.layoutTPNoBgTitleTv.setText(item.titleResId)
            }
            else -> binding.layoutTPNoBgTitleTv.visibility = View.GONE
        }

        binding.layoutTPNoBgDescriptionTv.setText(item.descriptionResId)
        binding.layoutTPNoBgSessionBtn.setText(item.buttonTextResId)
    }
}
