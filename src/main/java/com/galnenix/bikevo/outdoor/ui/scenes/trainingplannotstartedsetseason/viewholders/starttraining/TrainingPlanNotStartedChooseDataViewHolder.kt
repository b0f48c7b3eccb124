/*
 * Shows a date option row with an on/off switch and a calendar field. The switch and calendar
 * listeners are attached once in init and report the adapter position. bind sets the enabled
 * state, title, switch state, field visibility, hint and date from the item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedChooseDateItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedChooseDateUIItem

class TrainingPlanNotStartedChooseDataViewHolder(val binding: LayoutTrainingPlanNotStartedChooseDateItemBinding, val listener: MSNStartedChooseDataListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Listeners are attached once per holder and read bindingAdapterPosition at event time, so
        // they stay correct after the holder is rebound to another row.
        setEditText()
        binding.layoutSetSeasonChooseDataSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.onSelectedSwitch(isChecked, bindingAdapterPosition)
        }
    }

    fun bind(item: TrainingPlanNotStartedChooseDateUIItem) {
        binding.layoutSetSeasonChooseDataSwitchBtn.isEnabled = item.isEditable
        binding.layoutSetSeasonChooseDataCalendarBtn.isEnabled = item.isEditable
        binding.layoutSetSeasonChooseDataTitleTv.setText(item.titleResId)

        binding.layoutSetSeasonChooseDataSwitchBtn.isChecked = item.isSelected
        // The calendar field is shown only while the switch is on, and GONE also removes its space
        // from the layout.
        if (item.isSelected) {
            binding.layoutSetSeasonChooseDataCalendarBtn.visibility = View.VISIBLE
        } else {
            binding.layoutSetSeasonChooseDataCalendarBtn.visibility = View.GONE
        }
        binding.layoutSetSeasonChooseDataCalendarBtn.hint = binding.root.context.getText(item.hintTextDataResId)
        binding.layoutSetSeasonChooseDataCalendarBtn.setText(item.trainingDate)
    }

    private fun setEditText() {
        binding.layoutSetSeasonChooseDataCalendarBtn.setOnClickListener {
            // The listener gets only the position; this holder shows a date only from
            // item.trainingDate during bind.
            listener.onShowChooseDataDatePicker(this.bindingAdapterPosition)
        }
    }

    interface MSNStartedChooseDataListener {
        fun onSelectedSwitch(isChecked: Boolean, position: Int)
        fun onShowChooseDataDatePicker(position: Int)
    }

}
