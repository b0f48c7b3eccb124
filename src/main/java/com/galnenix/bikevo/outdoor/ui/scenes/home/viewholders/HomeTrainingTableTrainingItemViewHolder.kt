/*
 * Renders one day row of the home training table and reports taps on it. bind stores the item for
 * the click handler set in init, then applies clickability, day text, the session line chosen by
 * table type, up to two quality badges, the check mark and the score. Each branch sets visibility
 * both ways, because a recycled holder would otherwise keep the previous row's state. The default
 * check tint and foreground are captured at construction so they can be restored after a row
 * overrides them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrainingDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.adapters.HomeAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingTableType
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation

class HomeTrainingTableTrainingItemViewHolder(
    val binding: LayoutHomeTrainingDayItemBinding,
    val listener: HomeAdapter.HomeAdapterListener,
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned on every bind and read by the click handler. A tap before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var item: HomeUiItems.HomeTrainingDayUiItem

    /**
     * Read from the freshly inflated layout before any bind alters them. The score branch and
     * setClickable put these values back on reused rows.
     */
    private val defaultCheckTint = binding.layoutHomeTrainingDayTrainingCheckIv.imageTintList
    private val defaultForeground = binding.root.foreground

    init {
        // Reads the current item field rather than a captured value, so the click follows each
        // rebind.
        binding.root.setOnClickListener {
            listener.onTrainingSelected(item)
        }
    }

    fun bind(itemDays: HomeUiItems.HomeTrainingDayUiItem) {
        this.item = itemDays

        // This is called before the fields are filled in. Passing false removes the foreground,
        // hides the arrow and stops clicks; passing true restores them.
        setClickable(itemDays.isClickable)

        binding.layoutHomeTrainingDayWeekDayTv.setText(itemDays.dayName)
        binding.layoutHomeTrainingDayTrainingDayTv.setText(itemDays.dayNumber)
        binding.layoutHomeTrainingDayTrainingTitleTv.setText(itemDays.name)

        // TRAINING shows the time for the chosen location, and RACE repeats the row's name. Any
        // other type hides both the icon and the text.
        when(itemDays.tableType) {
            HomeTrainingTableType.TRAINING -> {
                with(binding) {
                    layoutHomeTrainingDayTrainingIv.visibility = View.VISIBLE
                    layoutHomeTrainingDayTrainingTv.visibility = View.VISIBLE
                    // This when is used as an expression with no else, so every TrainingLocation
                    // value must have a branch here.
                    layoutHomeTrainingDayTrainingTv.setText(when(itemDays.trainingLocation) {
                        TrainingLocation.OUTDOOR -> itemDays.outdoorTime
                        TrainingLocation.INDOOR -> itemDays.indoorTime
                    })
                }
            }
            HomeTrainingTableType.RACE -> {
                with(binding) {
                    layoutHomeTrainingDayTrainingIv.visibility = View.VISIBLE
                    layoutHomeTrainingDayTrainingTv.visibility = View.VISIBLE
                    layoutHomeTrainingDayTrainingTv.setText(itemDays.name)
                }
            }
            else -> {
                with(binding) {
                    layoutHomeTrainingDayTrainingIv.visibility = View.GONE
                    layoutHomeTrainingDayTrainingTv.visibility = View.GONE
                }
            }
        }

        // A badge appears only when both its label and its color are present; if either is null,
        // the whole container is hidden.
        if (itemDays.firstQuality != null && itemDays.firstQualityColorId != null) {
            with(binding) {
                layoutHomeTrainingDayFirstQualityCl.visibility = View.VISIBLE
                layoutHomeTrainingDayCircleFirstQualityContainer.setBackgroundResource(itemDays.firstQualityColorId)
                layoutHomeTrainingDayCircleItemFirstQualityTv.setText(itemDays.firstQuality)
            }
        } else {
            binding.layoutHomeTrainingDayFirstQualityCl.visibility = View.GONE
        }

        if (itemDays.secondQuality != null && itemDays.secondQualityColorId != null) {
            with(binding) {
                layoutHomeTrainingDaySecondQualityCl.visibility = View.VISIBLE
                layoutHomeTrainingDayCircleSecondQualityContainer.setBackgroundResource(itemDays.secondQualityColorId)
                layoutHomeTrainingDayCircleItemSecondQualityTv.setText(itemDays.secondQuality)
            }
        } else {
            binding.layoutHomeTrainingDaySecondQualityCl.visibility = View.GONE
        }

        // One flag drives both the check icon and its container, so they are always shown or
        // hidden together.
        if (itemDays.isVisibleChecked) {
            binding.layoutHomeTrainingDayTrainingCheckIv.visibility = View.VISIBLE
            binding.layoutHomeTrainingDayTrainingCl.visibility = View.VISIBLE
        } else {
            binding.layoutHomeTrainingDayTrainingCheckIv.visibility = View.GONE
            binding.layoutHomeTrainingDayTrainingCl.visibility = View.GONE
        }
        // With no score, the check is tinted with color_tenth_text. With a score, the captured
        // default tint is restored so a recycled row does not keep that override, and the score is
        // passed as the format argument of the recap string.
        if (itemDays.score == null) {
            binding.layoutHomeTrainingDayScoreCl.visibility = View.GONE
            binding.layoutHomeTrainingDayTrainingCheckIv.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.color_tenth_text))
        } else {
            binding.layoutHomeTrainingDayScoreCl.visibility = View.VISIBLE
            binding.layoutHomeTrainingDayTrainingCheckIv.imageTintList = defaultCheckTint
            binding.layoutHomeTrainingDayScoreMtv.text = binding.root.context.getString(R.string.training_session_ready_workout_finished_recap_score, itemDays.score)

        }
    }

    /**
     * The listener set in init stays attached. Clicks are blocked by clearing isClickable, and the
     * foreground and arrow are removed so the row does not look tappable.
     */
    private fun setClickable(isClickable: Boolean) {
        if (!isClickable) {
            binding.root.foreground = null
            binding.layoutHomeTrainingDayTrainingArrowIv.visibility = View.GONE
            binding.root.isClickable = false
        } else {
            binding.root.foreground = defaultForeground
            binding.layoutHomeTrainingDayTrainingArrowIv.visibility = View.VISIBLE
            binding.root.isClickable = true
        }
    }
}
