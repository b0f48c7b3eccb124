/*
 * Binds a question row by showing the text of the titleTextResId string resource. It uses the same
 * binding layout and item type as MicrocycleFeedbackTrainingDaysQuestionsViewHolder and has an
 * identical bind body.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDayQuestionsUIItem

class MicrocycleFeedbackTrainingDaysQuestionsReasonViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding):
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MicrocycleFeedbackTrainingDayQuestionsUIItem){
        binding.layoutMicrocycleFeedbackTrainingDaysQuestionsTv.setText(item.titleTextResId)
    }
}
