/*
 * Binds a header row. It sets the title from the string resource id titleTextResId and the
 * subtitle from the already-formatted datesText, which the check-days view model builds as a
 * "start - end" range.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysHeaderUIItem

class MicrocycleFeedbackTrainingDaysHeaderViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(item: MicrocycleFeedbackTrainingDaysHeaderUIItem){
        binding.layoutMicrocycleFeedbackTrainingHeaderTitleTv.setText(item.titleTextResId)
        binding.layoutMicrocycleFeedbackTrainingHeaderDatesTv.setText(item.datesText)
    }
}
