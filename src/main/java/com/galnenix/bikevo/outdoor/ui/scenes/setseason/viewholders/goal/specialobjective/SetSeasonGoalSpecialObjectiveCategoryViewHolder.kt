/*
 * Binds a row that shows a titled date button with an inline error message below it. bind copies
 * the item's title, date text and error state into the views. Tapping the button asks the listener
 * to pick a date, clears the item's error flag at once and redraws the error state. The flag is
 * cleared on the same object the host passed to bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.goal.specialobjective

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonGoalOneDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.goal.SetSeasonGoalCategoryUIItem

class SetSeasonGoalSpecialObjectiveCategoryViewHolder(
    val binding: LayoutSetSeasonGoalOneDayItemBinding,
    listener: SetSeasonGoalCategoryInterface
) : RecyclerView.ViewHolder(binding.root) {

    val listener = listener
    lateinit var itemRef: SetSeasonGoalCategoryUIItem
    /**
     * Captured at construction, before any bind, so it holds the layout's own text and still works
     * after a recycled holder has shown a date.
     */
    private val defaultDateText: CharSequence = binding.layoutSetSeasonGoalOneDayItemCalendarBtn.text

    init {
        binding.layoutSetSeasonGoalOneDayItemCalendarBtn.setOnClickListener {
            listener.onDateSelected()
            // The error is cleared as soon as the picker is requested, whether or not a date is
            // chosen later.
            itemRef.error = false
            setStartDateView()
        }
    }

    fun bind(item: SetSeasonGoalCategoryUIItem) {
        itemRef = item

        binding.layoutSetSeasonGoalOneDayItemTitleTv.setText(itemRef.titleTextResId)

        // A null or empty date restores the button's initial layout text.
        if (!itemRef.date.isNullOrEmpty()) {
            binding.layoutSetSeasonGoalOneDayItemCalendarBtn.setText(itemRef.date)
        } else {
            binding.layoutSetSeasonGoalOneDayItemCalendarBtn.text = defaultDateText
        }

        setStartDateView()
    }

    private fun setStartDateView() {
        // The message text is set on every call, even while hidden, so it is ready whenever the
        // flag turns true.
        binding.layoutSetSeasonGoalOneDayItemCalendarErrorTv.setText(itemRef.errorTextResId)

        // The error flag drives both the visibility of the message and the button's outline
        // colour.
        if (itemRef.error) {
            binding.layoutSetSeasonGoalOneDayItemCalendarErrorTv.visibility = View.VISIBLE
            binding.layoutSetSeasonGoalOneDayItemCalendarBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.edit_text_text_error_color
                )
            )
        } else {
            binding.layoutSetSeasonGoalOneDayItemCalendarErrorTv.visibility = View.GONE
            binding.layoutSetSeasonGoalOneDayItemCalendarBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.color_first_border)
            )
        }
    }

    interface SetSeasonGoalCategoryInterface {
        fun onDateSelected()
    }
}
