/*
 * Shows a single save button row whose caption comes from a string resource on each bind; a tap is
 * passed to the listener given at construction.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackCheckDaysButtonItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckButtonUIItem

class MacrocycleFeedbackCheckDaysButtonViewHolder(val binding: LayoutMicrocycleFeedbackCheckDaysButtonItemBinding, val listener: MacrocycleFeedbackCheckDaysButtonListener): RecyclerView.ViewHolder(binding.root) {

    init {
        // The click listener is set once in init rather than in bind, so a recycled holder keeps a
        // single listener and only the caption changes between binds.
        binding.fragmentMicrocycleFeedbackCheckDaysSaveBtn.setOnClickListener {
            listener.onClickSaveButton()
        }
    }

    fun bind(item: MicrocycleFeedbackCheckButtonUIItem) {
        binding.fragmentMicrocycleFeedbackCheckDaysSaveBtn.setText(item.titleTextResId)
    }

    interface MacrocycleFeedbackCheckDaysButtonListener {
        fun onClickSaveButton()
    }
}
