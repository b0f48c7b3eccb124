/*
 * Shows one training-type answer as a toggle button in a RecyclerView row and reports each toggle
 * to a listener. bind stores the item in itemRef and styles the button for its isClicked state.
 * The click handler, set once in init, flips isClicked on that same item object and passes its id
 * and the new state to the listener. bind must run before any click, because itemRef is lateinit.
 * A click does not restyle the button; the colours change only when bind runs again for this
 * holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingTypeUIItem

class MacrocycleFeedbackTrainingDaysTrainingModelViewModel(val binding: LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding,
                                                           val listener: MacrocycleFeedbackTrainingDaysTrainingModelListener):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This holds the last bound item, and clicks write isClicked back into it, so the owner of the
     * list item sees the change.
     */
    lateinit var itemRef: MicrocycleFeedbackTrainingTypeUIItem

    init {
        // This is registered once per holder and reads itemRef at click time, so after recycling
        // it acts on whichever item was bound last.
        binding.layoutMicrocycleAnswersBtn.setOnClickListener {
            itemRef.isClicked = !itemRef.isClicked
            listener.onTrainingModeAnswerClicked(itemRef.id, itemRef.isClicked)
        }
    }

    interface MacrocycleFeedbackTrainingDaysTrainingModelListener {
        fun onTrainingModeAnswerClicked(id: String, checked: Boolean)
    }

    fun bind(item: MicrocycleFeedbackTrainingTypeUIItem) {
        itemRef = item
        binding.layoutMicrocycleAnswersBtn.text = itemRef.description

        // Both branches set every property, so a recycled view never keeps the other state's
        // colours. The stroke is the same in both; only the text and background colours swap,
        // which shows selection as inverted colours.
        if(itemRef.isClicked){
            binding.layoutMicrocycleAnswersBtn.strokeWidth = 4
            binding.layoutMicrocycleAnswersBtn.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context,
                R.color.color_third_border))
            binding.layoutMicrocycleAnswersBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_first_text))
            binding.layoutMicrocycleAnswersBtn.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))
        } else {
            binding.layoutMicrocycleAnswersBtn.strokeWidth = 4
            binding.layoutMicrocycleAnswersBtn.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context,
                R.color.color_third_border))
            binding.layoutMicrocycleAnswersBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_third_text))
            binding.layoutMicrocycleAnswersBtn.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_first_text))
        }
    }
}
