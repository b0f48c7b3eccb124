/*
 * Shows a tappable day cell that reuses the calendar day layout; both labels are filled from plain
 * text fields, and a tap reports the holder's adapter position to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDaysUIItem

class MacrocycleFeedbackCheckDaysViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding, val listener: MacrocycleFeedbackCheckDaysListener): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects moves since binding; it
            // is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            listener.onDayClicked(bindingAdapterPosition)
        }
    }

    fun bind(item: MicrocycleFeedbackCheckDaysUIItem) {
        binding.layoutMicrocycleFeedbackWeekTv.text = item.dayOfWeek
        binding.layoutMicrocycleFeedbackDayTv.text = item.numberOfWeek
    }

    interface MacrocycleFeedbackCheckDaysListener {
        fun onDayClicked(position: Int)
    }
}
