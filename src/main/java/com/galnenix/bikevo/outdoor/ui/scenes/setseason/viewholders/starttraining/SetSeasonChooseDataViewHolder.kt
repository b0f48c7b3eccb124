/*
 * Binds a row with an on/off switch and a date button that is shown only while the switch is on.
 * Switch flips and date-button taps go to a listener along with the adapter position. Both view
 * listeners are set once in init and read bindingAdapterPosition when they fire, so a recycled
 * holder reports its current row.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonChooseDateItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonChooseDateUIItem

class SetSeasonChooseDataViewHolder(
    val binding: LayoutSetSeasonChooseDateItemBinding,
    val listener: SetSeasonChooseDataListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonChooseDateUIItem) {
        binding.layoutSetSeasonChooseDataTitleTv.setText(item.titleResId)
        // When this differs from the switch's current state, it fires the listener set in init.
        // onSelectedSwitch can therefore be called during bind.
        binding.layoutSetSeasonChooseDataSwitchBtn.isChecked = item.isSelected
        if (item.isSelected) {
            binding.layoutSetSeasonChooseDataCalendarBtn.visibility = View.VISIBLE
        } else {
            binding.layoutSetSeasonChooseDataCalendarBtn.visibility = View.GONE
        }
        binding.layoutSetSeasonChooseDataCalendarBtn.hint = binding.root.context.getText(item.hintTextDataResId)
        // The hint is set first, so an empty trainingDate leaves the hint visible.
        binding.layoutSetSeasonChooseDataCalendarBtn.setText(item.trainingDate)
    }

    interface SetSeasonChooseDataListener {
        fun onSelectedSwitch(isChecked: Boolean, position: Int)
        fun onShowChooseDataDatePicker(position: Int)
    }

    init {
        setEditText()
        binding.layoutSetSeasonChooseDataSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            listener.onSelectedSwitch(isChecked, bindingAdapterPosition)
        }
    }

    private fun setEditText() {
        binding.layoutSetSeasonChooseDataCalendarBtn.setOnClickListener {
            listener.onShowChooseDataDatePicker(bindingAdapterPosition)
        }
    }
}
