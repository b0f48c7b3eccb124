/*
 * Shows one selectable answer button for a reason question. bind keeps a reference to the item and
 * styles the button from its isClicked flag; a tap flips that flag on the item itself and reports
 * the item's String id with the new state. The click handler does not restyle the button, so the
 * new look appears only when bind runs again.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingReasonUIItem

class MacrocycleFeedbackTrainingDaysAnswersReasonViewHolder(
    val binding: LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding, val listener: MacrocycleFeedbackTrainingDaysAnswersReasonListener):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in bind and read by the click handler set up in init, so bind must run before any
     * tap or this throws UninitializedPropertyAccessException.
     */
    lateinit var itemRef: MicrocycleFeedbackTrainingReasonUIItem

    init {
        binding.layoutMicrocycleAnswersBtn.setOnClickListener {
            // Changes the bound item object directly, not a copy; for example, isClicked false
            // becomes true and the listener gets (id, true).
            itemRef.isClicked = !itemRef.isClicked
            listener.onReasonAnswerClicked(itemRef.id, itemRef.isClicked)
        }
    }

    fun bind(item: MicrocycleFeedbackTrainingReasonUIItem) {
        itemRef = item
        binding.layoutMicrocycleAnswersBtn.text = itemRef.description
        // Both branches set the same stroke width of 4 and the same border colour; only text and
        // background swap: selected is color_first_text on color_third_text, unselected is the
        // reverse.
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

    interface MacrocycleFeedbackTrainingDaysAnswersReasonListener {
        fun onReasonAnswerClicked(id: String, checked: Boolean)
    }
}
