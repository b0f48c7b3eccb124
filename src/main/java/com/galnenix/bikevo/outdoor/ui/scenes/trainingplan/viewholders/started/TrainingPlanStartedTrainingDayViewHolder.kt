/*
 * Binds one training-day row of a RecyclerView list. bind copies a
 * TrainingPlanStartedTrainingDaysUIItem into the row: texts, the visibility of the icon, metabolic
 * and power circles, the check mark and the score, and whether the row is clickable. The click
 * listener is set once in init and reads the lateinit item, so each click reports whichever item
 * was bound last. The default check tint and foreground are read from the layout at construction,
 * so a recycled row can get them back after an earlier item changed them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedTrainingDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters.TrainingPlanAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingDaysUIItem

class TrainingPlanStartedTrainingDayViewHolder(
    val binding: LayoutTrainingPlanStartedTrainingDayItemBinding,
    val listener: TrainingPlanAdapter.TrainingPlanListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind; a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TrainingPlanStartedTrainingDaysUIItem

    private val defaultCheckTint = binding.layoutTrainingPlanStartedTrainingCheckIv.imageTintList
    /**
     * Kept so that a row made non-clickable (foreground nulled) can regain its touch feedback.
     */
    private val defaultForeground = binding.root.foreground

    init {
        binding.root.setOnClickListener {
            listener.onTrainingSelected(item)
        }
    }

    fun bind(itemDays: TrainingPlanStartedTrainingDaysUIItem) {
        item = itemDays
        // Every branch below sets the view state in both cases, because a recycled holder still
        // shows the previous item's state.
        setClickable(itemDays.clickable)
        binding.layoutTrainingPlanStartedTrainingWeekDayTv.text = itemDays.dayOfWeekTextString
        binding.layoutTrainingPlanStartedTrainingDayTv.text = itemDays.numberOfDayTextString
        binding.layoutTrainingPlanStartedTrainingTitleTv.text = itemDays.titleText

        if (itemDays.isIcon) {
            binding.layoutTrainingPlanStartedTrainingIv.visibility = View.VISIBLE
        } else {
            binding.layoutTrainingPlanStartedTrainingIv.visibility = View.GONE
        }

        // A race name that is neither null nor empty wins. Otherwise the time text for the item's
        // location is used, and a null time gives an empty string; for example raceName "" with
        // INDOOR shows timeIndoorTextString.
        binding.layoutTrainingPlanStartedTrainingTv.text =
            if (!itemDays.raceName.isNullOrEmpty()) {
                itemDays.raceName
            } else {
                when (itemDays.trainingLocation) {
                    TrainingLocation.OUTDOOR -> itemDays.timeOutdoorTextString ?: ""
                    TrainingLocation.INDOOR -> itemDays.timeIndoorTextString ?: ""
                }
            }

        if (itemDays.isMetabolicVisible) {
            binding.layoutTrainingPlanStartedCircleMetabolicCl.visibility = View.VISIBLE
            binding.layoutTrainingPlanStartedCircleMetabolicContainer.setBackgroundResource(itemDays.metabolicFirstColorResId)
            binding.layoutTrainingPlanStartedCircleItemMetabolicTv.text = itemDays.metabolicFirstText
        } else {
            binding.layoutTrainingPlanStartedCircleMetabolicCl.visibility = View.GONE
        }

        if (itemDays.isPowerVisible) {
            binding.layoutTrainingPlanStartedCirclePowerCv.visibility = View.VISIBLE
            binding.layoutTrainingPlanStartedCirclePowerContainer.setBackgroundResource(itemDays.powerColorFirstResId)
            binding.layoutTrainingPlanStartedCircleItemPowerTv.text = itemDays.powerTextFirst
        } else {
            binding.layoutTrainingPlanStartedCirclePowerCv.visibility = View.GONE
        }

        if (itemDays.isVisibleChecked) {
            binding.layoutTrainingPlanStartedTrainingCheckIv.visibility = View.VISIBLE
        } else {
            binding.layoutTrainingPlanStartedTrainingCheckIv.visibility = View.GONE
        }

        // A null score hides the score block and tints the check mark with color_tenth_text.
        // Otherwise the default tint comes back and the score is formatted into the recap string.
        if (itemDays.score == null) {
            binding.layoutTrainingPlanScoreCl.visibility = View.GONE
            binding.layoutTrainingPlanStartedTrainingCheckIv.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_tenth_text
                )
            )
        } else {
            binding.layoutTrainingPlanStartedTrainingCheckIv.imageTintList = defaultCheckTint
            binding.layoutTrainingPlanScoreMtv.text =
                binding.root.context.getString(
                    R.string.training_session_ready_workout_finished_recap_score,
                    itemDays.score
                )
            binding.layoutTrainingPlanScoreCl.visibility = View.VISIBLE
        }
    }

    /**
     * Foreground ripple, arrow and clickable flag are switched together, so a non-clickable row
     * shows no arrow and gives no touch feedback.
     */
    private fun setClickable(clickable: Boolean) {
        if (!clickable) {
            binding.root.foreground = null
            binding.layoutTrainingPlanStartedTrainingArrowIv.visibility = View.GONE
            // setOnClickListener in init turned clickability on; clearing it here stops the
            // listener from firing.
            binding.root.isClickable = false
        } else {
            binding.root.foreground = defaultForeground
            binding.layoutTrainingPlanStartedTrainingArrowIv.visibility = View.VISIBLE
            binding.root.isClickable = true
        }
    }
}
