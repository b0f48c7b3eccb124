/*
 * Shows one microcycle row: two description text views plus a nested RecyclerView of calendar
 * days. The holder creates its own day adapter, attaches it once in init, and on each bind
 * replaces that adapter's items with the item's calendar. It is also the day adapter's listener
 * and forwards day selections to the outer listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedMicrocycleItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters.TrainingPlanStartedCalendarDayAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedMicrocycleUIItem

class TrainingPlanStartedMicrocycleViewHolder(
    val binding: LayoutTrainingPlanStartedMicrocycleItemBinding,
    val listener: TrainingPlanStartedMicrocycleListener,
) : RecyclerView.ViewHolder(binding.root), TrainingPlanStartedCalendarDayAdapter.TrainingPlanStartedCalendarDayListener {

    interface TrainingPlanStartedMicrocycleListener {
        fun onTrainingSelected(date: String?)
    }

    // Calendar (and days) management
    private val daysAdapter: TrainingPlanStartedCalendarDayAdapter by lazy {
        TrainingPlanStartedCalendarDayAdapter(
            arrayListOf(),
            this
        )
    }

    init {
        binding.layoutTrainingPlanStartedMicrocycleRv.adapter = daysAdapter
    }

    fun bind(item: TrainingPlanStartedMicrocycleUIItem) {
        binding.layoutTrainingPlanStartedMicrocycleDescriptionDatesTv.setText(item.descriptionDateText)
        // The day-periods string resource receives activeDays and restDays as its format
        // arguments.
        binding.layoutTrainingPlanStartedMicrocycleDescriptionDaysTv.text = String.format(
            itemView.context.getString(
                item.dayPeriodsText,
                item.activeDays,
                item.restDays
            )
        )
        // The adapter's own list is cleared and refilled in place, and notifyDataSetChanged
        // redraws all days because no per-item changes are computed.
        daysAdapter.items.clear()
        daysAdapter.items.addAll(item.calendar)
        daysAdapter.notifyDataSetChanged()
    }

    /**
     * Passes the date, null included, unchanged to the outer listener.
     */
    override fun onTrainingSelected(date: String?) {
        listener.onTrainingSelected(date)
    }
}
