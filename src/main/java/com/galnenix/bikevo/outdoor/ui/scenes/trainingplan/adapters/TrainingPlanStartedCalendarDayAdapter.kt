/*
 * Shows a row of calendar days, binding each TrainingPlanStartedCalendarDayUIItem to its own
 * holder. Every holder gets a wrapper that passes a selected date on to the adapter's listener,
 * and because only one layout is used there is no view-type logic.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedCalendarDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedCalendarDayUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedCalendarDayViewHolder

/**
 * items is a var, so the whole list can be replaced, but nothing here notifies the adapter when
 * that happens.
 */
class TrainingPlanStartedCalendarDayAdapter(var items: MutableList<TrainingPlanStartedCalendarDayUIItem>,
    val listener: TrainingPlanStartedCalendarDayListener
): RecyclerView.Adapter<TrainingPlanStartedCalendarDayViewHolder>() {
    interface TrainingPlanStartedCalendarDayListener {
        fun onTrainingSelected(date: String?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrainingPlanStartedCalendarDayViewHolder = TrainingPlanStartedCalendarDayViewHolder(
        LayoutTrainingPlanStartedCalendarDayItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false), object: TrainingPlanStartedCalendarDayViewHolder.TrainingPlanStartedCalendarDayListener {
                // The date, which may be null, is forwarded unchanged.
                override fun onTrainingSelected(date: String?) {
                    listener.onTrainingSelected(date)
                }
            })

    /**
     * Binds the item at the position directly, with no cast, because every row has the same type.
     */
    override fun onBindViewHolder(holder: TrainingPlanStartedCalendarDayViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
