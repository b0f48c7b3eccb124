/*
 * Draws one day cell of a started-plan calendar strip: weekday and day-number texts, a highlighted
 * circle for today, and optional metabolic and power bars coloured from resource ids. Tapping the
 * circle container sends the day's trainingDate to the listener only when at least one bar is
 * visible, and null otherwise. Every bind sets each visual state in both branches, so recycled
 * cells never keep a previous day's look.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedCalendarDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedCalendarDayUIItem

class TrainingPlanStartedCalendarDayViewHolder(
    val binding: LayoutTrainingPlanStartedCalendarDayItemBinding,
    val listener: TrainingPlanStartedCalendarDayListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemRef: TrainingPlanStartedCalendarDayUIItem

    /**
     * Captured from the layout at construction, before any bind changes it, so a non-today cell
     * can restore it after the holder was used for today.
     */
    private val defaultContainerBackground = binding.layoutTrainingPlanStartedCircleContainer.background

    interface TrainingPlanStartedCalendarDayListener {
        fun onTrainingSelected(date: String?)
    }

    init {

        binding.layoutTrainingPlanStartedCircleContainerCl.setOnClickListener {

            // Either flag is enough. With isMetabolicBarVisible false and isPowerBarVisible true,
            // the click still sends trainingDate.
            listener.onTrainingSelected(if (itemRef.isMetabolicBarVisible || itemRef.isPowerBarVisible) {
                itemRef.trainingDate
            }else{
                null
            })
        }
    }


    fun bind(item: TrainingPlanStartedCalendarDayUIItem) {



        itemRef = item

        binding.layoutTrainingPlanStartedCircleWeekTv.setText(itemRef.dayOfWeekText)
        binding.layoutTrainingPlanStartedCircleDayTv.setText(itemRef.numberDayText)
        if (itemRef.isToday) {
            binding.layoutTrainingPlanStartedCircleContainer.setBackgroundResource(itemRef.backgroundColorTodayResId)
        } else {
            binding.layoutTrainingPlanStartedCircleContainer.background = defaultContainerBackground
        }


        if(itemRef.isMetabolicBarVisible){
            binding.layoutTrainingPlanStartedCircleItemMetabolicView.visibility = View.VISIBLE
            binding.layoutTrainingPlanStartedCircleItemMetabolicView.setBackgroundResource(itemRef.metabolicBarColorResId)
        }else{
            binding.layoutTrainingPlanStartedCircleItemMetabolicView.visibility = View.GONE
        }

        if(itemRef.isPowerBarVisible){
            binding.layoutTrainingPlanStartedCircleItemPowerView.visibility = View.VISIBLE
            binding.layoutTrainingPlanStartedCircleItemPowerView.setBackgroundResource(itemRef.powerBarColorResId)
        }else{
            binding.layoutTrainingPlanStartedCircleItemPowerView.visibility = View.GONE
        }

    }

}
