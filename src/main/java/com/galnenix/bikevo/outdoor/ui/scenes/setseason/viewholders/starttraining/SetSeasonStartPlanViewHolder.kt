/*
 * Binds a start-date row whose button shows the chosen date, or a hint when there is none. Tapping
 * the button asks the listener to open a date picker for this row.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonStartPlaneItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonStartPlanUIItem

class SetSeasonStartPlanViewHolder(
    val binding: LayoutSetSeasonStartPlaneItemBinding,
    private val listener: SetSeasonStartPlanListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonStartPlanUIItem) {
        binding.layoutSetSeasonStartPlaneDateTitleTv.setText(item.titleTextResId)
        binding.layoutSetSeasonStartDateBtn.hint = binding.root.context.getText(item.hintTextDataResId)
        binding.layoutSetSeasonStartDateBtn.setText(item.trainingDate)
    }

    fun interface SetSeasonStartPlanListener {
        fun onShowTrainingDatePicker(position: Int)
    }

    init {
        setEditText()
    }

    private fun setEditText() {
        // This is set once in init. The position is read at click time, so it stays right after
        // the holder is recycled or rows move.
        binding.layoutSetSeasonStartDateBtn.setOnClickListener {
            listener.onShowTrainingDatePicker(bindingAdapterPosition)
        }
    }
}
