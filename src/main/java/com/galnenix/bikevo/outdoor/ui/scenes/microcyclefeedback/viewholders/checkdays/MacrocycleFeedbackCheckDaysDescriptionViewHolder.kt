/*
 * Shows a description row whose only text view gets a string resource ID from the bound item; the
 * holder has no listener or other state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDescriptionUIItem

class MacrocycleFeedbackCheckDaysDescriptionViewHolder(val binding: LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MicrocycleFeedbackCheckDescriptionUIItem) {
        binding.layoutMicrocycleFeedbackDetailTv.setText(item.titleTextResID)
    }
}
