/*
 * Binds a header list row by setting its single text view from the item's title string resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem

class TrainingPlanNotStartedHeaderViewHolder(val binding: LayoutTrainingPlanNotStartedHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingPlanNotStartedHeaderUIItem) {
        // An Int passed to setText is read as a string resource ID, so titleTextResId must name
        // one.
        binding.layoutModifySeasonNotStartedHeaderTv.setText(item.titleTextResId)
    }
}
