/*
 * Shows a titled row that contains its own nested RecyclerView of days. Each bind replaces the
 * inner adapter's list with the item's days, and taps in the inner list are forwarded to the outer
 * listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackCheckDaysListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.checkdays.MicrocycleFeedbackCheckDaysFeedbackDoneAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDaysFeedbackDoneUIItem

class MacrocycleFeedbackCheckDaysFeedbackDoneViewHolder(val binding: LayoutMicrocycleFeedbackCheckDaysListItemBinding, val listener: MacrocycleFeedbackCheckDaysFeedbackDoneListener): RecyclerView.ViewHolder(binding.root), MicrocycleFeedbackCheckDaysFeedbackDoneAdapter.MicrocycleFeedbackCheckDaysFeedbackDoneListener {

    /**
     * The inner adapter starts with an empty list and this holder as its click listener; assigning
     * it in init creates it as soon as the holder is built.
     */
    private val adapter: MicrocycleFeedbackCheckDaysFeedbackDoneAdapter by lazy {
        MicrocycleFeedbackCheckDaysFeedbackDoneAdapter(mutableListOf(), this)
    }

    init {
        binding.layoutMicrocycleFeedbackCheckListRv.adapter = adapter
    }

    fun bind(item: MicrocycleFeedbackCheckDaysFeedbackDoneUIItem) {
        binding.layoutMicrocycleFeedbackCheckListTitleTv.setText(item.titleTextResId)
        // Clearing first stops days from a previously bound item staying on screen after
        // recycling; notifyDataSetChanged then redraws the whole inner list.
        adapter.items.clear()
        adapter.items.addAll(item.daysList)
        adapter.notifyDataSetChanged()
    }

    override fun onDayClicked(position: Int) {
        // The position is whatever the inner adapter reports, not this row's position in the outer
        // list.
        listener.onDayClicked(position)
    }

    interface MacrocycleFeedbackCheckDaysFeedbackDoneListener {
        fun onDayClicked(position: Int)
    }
}
