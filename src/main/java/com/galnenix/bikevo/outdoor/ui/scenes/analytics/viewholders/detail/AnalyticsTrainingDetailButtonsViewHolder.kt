/*
 * Holds the save, back and repeat-training buttons at the end of a training detail list. The
 * constructor wires each button to its callback once, and bind only changes the three labels from
 * the item's string resource ids, so rebinding a recycled holder never adds listeners.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTraningDetailButtonsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailButtonsUIItem

internal class AnalyticsTrainingDetailButtonsViewHolder(val binding: LayoutAnalyticsTraningDetailButtonsItemBinding,
                                                        val listener: AnalyticsTrainingDetailButtonsListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.fragmentAnalyticsTrainingDetailSaveBtn.setOnClickListener {
            listener.onClickSave()
        }
        binding.fragmentAnalyticsTrainingDetailBackBtn.setOnClickListener {
            listener.onClickBack()
        }
        binding.fragmentAnalyticsTrainingRepeatSaveBtn.setOnClickListener {
            listener.onClickRepeatTraining()
        }
    }

    fun bind(item: AnalyticsTrainingDetailButtonsUIItem) {
        binding.fragmentAnalyticsTrainingDetailSaveBtn.setText(item.textSaveResId)
        binding.fragmentAnalyticsTrainingDetailBackBtn.setText(item.textBackResId)
        binding.fragmentAnalyticsTrainingRepeatSaveBtn.setText(item.textRepeatResId)
    }

    /**
     * The callbacks carry no arguments, so nothing about the bound item reaches the receiver
     * through them.
     */
    interface AnalyticsTrainingDetailButtonsListener {
        fun onClickSave()
        fun onClickBack()
        fun onClickRepeatTraining()
    }
}
