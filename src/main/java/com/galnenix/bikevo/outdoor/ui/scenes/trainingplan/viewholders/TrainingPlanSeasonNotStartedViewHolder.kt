/*
 * Fills a card for a season that has not begun yet. The title comes from a resource id, the
 * description is a format string filled with the item's day count, and the image button shows the
 * item's drawable. The holder sets no click handler.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSeasonNotStartedItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanSeasonNotStartedUIItem

class TrainingPlanSeasonNotStartedViewHolder(
    val binding: LayoutSeasonNotStartedItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    interface HomeNextSeasonViewHolderListener {
        fun onHomeNextSeasonItemClick()
    }

    fun bind(item: TrainingPlanSeasonNotStartedUIItem) {

        val ctx = binding.root.context

        binding.homeSeasonNotStartedTitleTV.setText(item.titleResId)
        // item.days fills the format placeholder of the resource string, and String.format uses
        // the default locale for that formatting.
        binding.homeSeasonNotStartedDescriptionTV.text =
            String.format(
                ctx.getString(R.string.piano_di_allenamento_msa_starting_date_card_description),
                item.days
            )

        binding.homeImageBtnSIV.setImageDrawable(ContextCompat.getDrawable(itemView.context, item.backgroundResId))

    }



}
