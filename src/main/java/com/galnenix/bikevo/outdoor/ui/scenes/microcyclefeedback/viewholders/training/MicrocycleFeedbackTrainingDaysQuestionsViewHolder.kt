/*
 * Binds a question row by showing the text of the titleTextResId string resource. It shares its
 * binding layout, item type and bind body with
 * MicrocycleFeedbackTrainingDaysQuestionsReasonViewHolder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDayQuestionsUIItem

class MicrocycleFeedbackTrainingDaysQuestionsViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding):
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MicrocycleFeedbackTrainingDayQuestionsUIItem){
        binding.layoutMicrocycleFeedbackTrainingDaysQuestionsTv.setText(item.titleTextResId)
    }
}
