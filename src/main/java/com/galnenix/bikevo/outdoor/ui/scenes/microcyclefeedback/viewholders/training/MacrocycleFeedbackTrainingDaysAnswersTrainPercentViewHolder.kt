/*
 * Shows one selectable answer button for a training percentage question, using the same layout as
 * the reason answers. bind stores the item and styles the button from isClicked; a tap inverts
 * that flag on the stored item and sends the item's Int id and the new value to the listener.
 * Styling happens only in bind, so a tap changes the button's look only after the row is bound
 * again.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingPercentUIItem

class MacrocycleFeedbackTrainingDaysAnswersTrainPercentViewHolder(val binding: LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding, val listener: MacrocycleFeedbackTrainingDaysAnswersTrainPercentListener):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the item from the latest bind; the click handler in init depends on it, so a tap
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var itemRef: MicrocycleFeedbackTrainingPercentUIItem

    init {
        binding.layoutMicrocycleAnswersBtn.setOnClickListener {
            // The flag is flipped before the callback, so the listener always receives the state
            // after the tap: true when the answer has just been selected, false when it has just
            // been cleared.
            itemRef.isClicked = !itemRef.isClicked
            listener.onTrainPercentAnswersClicked(itemRef.id, itemRef.isClicked)

        }
    }

    fun bind(item: MicrocycleFeedbackTrainingPercentUIItem) {
        itemRef = item
        binding.layoutMicrocycleAnswersBtn.text = itemRef.description
        // The selected style shows color_first_text on a color_third_text background, and the
        // unselected style reverses those two colours; the stroke of 4 and the color_third_border
        // outline are the same in both states.
        if (itemRef.isClicked) {
            binding.layoutMicrocycleAnswersBtn.strokeWidth = 4
            binding.layoutMicrocycleAnswersBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_third_border
                )
            )
            binding.layoutMicrocycleAnswersBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_first_text))
            binding.layoutMicrocycleAnswersBtn.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))
        } else {
            binding.layoutMicrocycleAnswersBtn.strokeWidth = 4
            binding.layoutMicrocycleAnswersBtn.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_third_border
                )
            )
            binding.layoutMicrocycleAnswersBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))
            binding.layoutMicrocycleAnswersBtn.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_first_text))
        }
    }

    interface MacrocycleFeedbackTrainingDaysAnswersTrainPercentListener {
        fun onTrainPercentAnswersClicked(id: Int, checked: Boolean)
    }

}
