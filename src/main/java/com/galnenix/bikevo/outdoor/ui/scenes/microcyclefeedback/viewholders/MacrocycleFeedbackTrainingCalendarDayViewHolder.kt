/*
 * Shows one training calendar day cell, filling its weekday and day labels from a UI item on each
 * bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.MicrocycleFeedbackTrainingDaysCalendarDaysUIItem

class MacrocycleFeedbackTrainingCalendarDayViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MicrocycleFeedbackTrainingDaysCalendarDaysUIItem) {
        // The Int overload of setText resolves a string resource, so dayOfWeekTextResId must name
        // one.
        binding.layoutMicrocycleFeedbackWeekTv.setText(item.dayOfWeekTextResId)
        binding.layoutMicrocycleFeedbackDayTv.text = item.numberOfWeek
    }
}
