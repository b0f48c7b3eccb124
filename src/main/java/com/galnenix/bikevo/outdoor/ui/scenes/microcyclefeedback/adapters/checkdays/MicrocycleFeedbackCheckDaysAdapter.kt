/*
 * Shows one RecyclerView list that mixes four row kinds (header, feedback-done, description, save
 * button) drawn from a list of sealed item types. getItemViewType turns each item's enum type into
 * an ordinal, and onCreateViewHolder turns that ordinal back into the enum to choose a layout and
 * holder. onBindViewHolder then picks the item subclass from the holder's class. Day clicks and
 * save clicks from the holders are passed unchanged to the single listener given by the caller.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters.checkdays

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackCheckDaysButtonItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackCheckDaysListItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.checkdays.MicrocycleFeedbackCheckDaysType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackCheckDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays.MacrocycleFeedbackCheckDaysButtonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays.MacrocycleFeedbackCheckDaysDescriptionViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.checkdays.MacrocycleFeedbackCheckDaysFeedbackDoneViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MicrocycleFeedbackTrainingDaysHeaderViewHolder

/**
 * items is read live by getItemCount and the bind calls, so after the caller changes or replaces
 * it, the caller must call the matching notify method.
 */
class MicrocycleFeedbackCheckDaysAdapter(var items: MutableList<MicrocycleFeedbackCheckDaysItemType>,
                                         val listener: MicrocycleFeedbackCheckDaysListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for the host: a day position coming up from the feedback-done row, and a press of
     * the save button row.
     */
    interface MicrocycleFeedbackCheckDaysListener {
        fun onDayClicked(position: Int)
        fun onClickSaveButton()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType: the view type is an ordinal of
        // MicrocycleFeedbackCheckDaysType, so values()[viewType] gives back the same constant. For
        // example, ordinal 3 gives BUTTON.
        return when (MicrocycleFeedbackCheckDaysType.values()[viewType]) {
            MicrocycleFeedbackCheckDaysType.HEADER -> {
                val binding = LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding.inflate(inflater,parent, false)
                MicrocycleFeedbackTrainingDaysHeaderViewHolder(binding)
            }
            MicrocycleFeedbackCheckDaysType.FEEDBACK_DONE -> {
                val binding = LayoutMicrocycleFeedbackCheckDaysListItemBinding.inflate(inflater,parent, false)
                // The holder's day-click position is forwarded as it is, with no change to its
                // index.
                MacrocycleFeedbackCheckDaysFeedbackDoneViewHolder(binding, object: MacrocycleFeedbackCheckDaysFeedbackDoneViewHolder.MacrocycleFeedbackCheckDaysFeedbackDoneListener{
                    override fun onDayClicked(position: Int) {
                        listener.onDayClicked(position)
                    }

                })
            }
            MicrocycleFeedbackCheckDaysType.DESCRIPTION -> {
                val binding = LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding.inflate(inflater,parent, false)
                MacrocycleFeedbackCheckDaysDescriptionViewHolder(binding)
            }
            MicrocycleFeedbackCheckDaysType.BUTTON -> {
                val binding = LayoutMicrocycleFeedbackCheckDaysButtonItemBinding.inflate(inflater,parent, false)
                MacrocycleFeedbackCheckDaysButtonViewHolder(binding, object: MacrocycleFeedbackCheckDaysButtonViewHolder.MacrocycleFeedbackCheckDaysButtonListener {
                    override fun onClickSaveButton() {
                        listener.onClickSaveButton()
                    }
                })
            }
        }
    }

    /**
     * Each cast assumes that the item's type matches its sealed subclass. For example, an item
     * whose type is HEADER must be a HeaderUIItem, or the cast throws ClassCastException. The when
     * has no else branch, so any other holder class would be left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MicrocycleFeedbackTrainingDaysHeaderViewHolder -> {
                holder.bind((items[position] as MicrocycleFeedbackCheckDaysItemType.HeaderUIItem).uiitem)
            }
            is MacrocycleFeedbackCheckDaysFeedbackDoneViewHolder -> {
                holder.bind((items[position] as MicrocycleFeedbackCheckDaysItemType.FeedbackDoneUIItem).uiitem)
            }
            is MacrocycleFeedbackCheckDaysDescriptionViewHolder -> {
                holder.bind((items[position] as MicrocycleFeedbackCheckDaysItemType.DescriptionUIItem).uiitem)
            }
            is MacrocycleFeedbackCheckDaysButtonViewHolder -> {
                holder.bind((items[position] as MicrocycleFeedbackCheckDaysItemType.ButtonSaveUIItem).uiitem)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The ordinal is used as the view type id, so a new row kind only needs a new enum constant
     * plus a branch in onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

}
