/*
 * Shows the start date row of the plan setup. bind fills the title, hint, enabled state and date
 * text from the item, and a tap on the date field, wired once in init, asks the listener to open a
 * date picker for this position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateStartPlaneItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedStartPlanUIItem

class TrainingPlanNotStartedStartPlanViewHolder(val binding: LayoutTrainingPlanNotStartedDateStartPlaneItemBinding, val listener: MSNStartedStartPlanListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        setEditText()
    }

    fun bind(item: TrainingPlanNotStartedStartPlanUIItem) {
        binding.layoutSetSeasonStartPlaneDateTitleTv.setText(item.titleTextResId)
        binding.layoutSetSeasonStartDateBtn.hint = binding.root.context.getText(item.hintTextDataResId)
        // When the item is not editable the field is disabled, so it does not receive taps and no
        // picker request is sent.
        binding.layoutSetSeasonStartDateBtn.isEnabled = item.isEditable
        binding.layoutSetSeasonStartDateBtn.setText(item.trainingDate)
    }

    private fun setEditText() {
        binding.layoutSetSeasonStartDateBtn.setOnClickListener {
            listener.onShowTrainingDatePicker(this.bindingAdapterPosition)
        }
    }

    interface MSNStartedStartPlanListener {
        fun onShowTrainingDatePicker(position: Int)
    }
}
