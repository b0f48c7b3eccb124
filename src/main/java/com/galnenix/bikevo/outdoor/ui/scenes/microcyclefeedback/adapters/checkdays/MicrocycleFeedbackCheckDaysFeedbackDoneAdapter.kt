/*
 * Lists day items in a RecyclerView, and every row uses the same calendar-day layout and holder.
 * Each holder gets a listener that passes its day-click position unchanged to the listener given
 * by the caller. getItemCount and onBindViewHolder read the items list directly, so changes to it
 * only show up after a notify call on this adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.checkdays

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.checkdays.MicrocycleFeedbackCheckDaysUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays.MacrocycleFeedbackCheckDaysViewHolder

class MicrocycleFeedbackCheckDaysFeedbackDoneAdapter(val items: MutableList<MicrocycleFeedbackCheckDaysUIItem>, val listener: MicrocycleFeedbackCheckDaysFeedbackDoneListener): RecyclerView.Adapter<MacrocycleFeedbackCheckDaysViewHolder>() {

    interface MicrocycleFeedbackCheckDaysFeedbackDoneListener {
        fun onDayClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MacrocycleFeedbackCheckDaysViewHolder {
        return MacrocycleFeedbackCheckDaysViewHolder(LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), object: MacrocycleFeedbackCheckDaysViewHolder.MacrocycleFeedbackCheckDaysListener{
            override fun onDayClicked(position: Int) {
                listener.onDayClicked(position)
            }
        })
    }

    override fun onBindViewHolder(holder: MacrocycleFeedbackCheckDaysViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
