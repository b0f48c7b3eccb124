/*
 * Fills a description row with a title from item.title and a body text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysDetailsUIItem

class MicrocycleFeedbackTrainingDaysDescriptionViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding):
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MicrocycleFeedbackTrainingDaysDetailsUIItem) {
        binding.layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv.setText(item.title)
        // The body is the resolved string of performedOnResId followed by a single space and
        // descriptionText. For example, the resource text "On" and the description "Monday" give
        // "On Monday".
        binding.layoutMicrocycleFeedbackTrainingDaysDescriptionTv.text = itemView.context.getString(item.performedOnResId) + " " +  item.descriptionText
    }
}
