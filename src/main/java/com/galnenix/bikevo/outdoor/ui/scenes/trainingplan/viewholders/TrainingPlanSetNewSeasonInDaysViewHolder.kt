/*
 * Binds a card that says how many rest days remain before a new season. The title is a resource id
 * and the content is a format string filled with the item's day count. Tapping the image button
 * calls the listener, which gets no item data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetNewSeasonInDaysBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.TrainingPlanStartNewSeasionInDaysUiItem

class TrainingPlanSetNewSeasonInDaysViewHolder(
    private val binding: LayoutSetNewSeasonInDaysBinding,
    private val listener: TrainingPlanSetNewSeasionInDaysInterface
    ) : RecyclerView.ViewHolder(binding.root) {


    init {
        // Set once in init; the callback carries no arguments, so it never reads the bound item.
        binding.homeImageBtnSIV.setOnClickListener { listener.onHomeSetNewSeasonInDaysClicked() }
    }

    fun bind(data: TrainingPlanStartNewSeasionInDaysUiItem) {

        val ctx = binding.root.context

        binding.homeSetNewSeasonInDaysTitle.setText(data.titleResId)
        binding.homeSetNewSeasonInDaysContent.text = String.format(ctx.getString(R.string.hp_periodo_di_riposo_prima_nuova_stagione_season_completed_new_season_rest_days),data.days)
    }


    interface TrainingPlanSetNewSeasionInDaysInterface {
        fun onHomeSetNewSeasonInDaysClicked()
    }
}
