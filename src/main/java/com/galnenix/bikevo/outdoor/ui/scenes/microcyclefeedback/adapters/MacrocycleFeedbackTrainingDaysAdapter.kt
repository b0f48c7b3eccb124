/*
 * Renders a mixed list of training-day feedback rows (header, description, question and answer
 * rows) in a RecyclerView and forwards answer taps to one listener. Each item carries a type enum.
 * getItemViewType passes that enum's ordinal to RecyclerView, and onCreateViewHolder turns it back
 * into the enum to pick a layout and holder. onBindViewHolder then casts the item at that position
 * to the sealed subclass that matches the holder. The items list is read live on every count, type
 * and bind call, so whoever replaces or mutates it must notify the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.enums.training.MicrocycleFeedbackTrainingDaysType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MacrocycleFeedbackTrainingDaysAnswersReasonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MacrocycleFeedbackTrainingDaysAnswersTrainPercentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MacrocycleFeedbackTrainingDaysTrainingModelViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MicrocycleFeedbackTrainingDaysDescriptionViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MicrocycleFeedbackTrainingDaysHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MicrocycleFeedbackTrainingDaysQuestionsReasonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewholders.training.MicrocycleFeedbackTrainingDaysQuestionsViewHolder

class MacrocycleFeedbackTrainingDaysAdapter(
    var items: MutableList<MicrocycleFeedbackTrainingDaysItemType>,
    val listener: MacrocycleFeedbackTrainingDaysListener
) :
    Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is the ordinal returned by getItemViewType, so values()[viewType] maps back to
        // the same constant, and an index outside the enum's range throws. Because this when is
        // the returned value, it must cover every enum constant, so a new constant needs its own
        // branch here.
        return when (MicrocycleFeedbackTrainingDaysType.values()[viewType]) {
            MicrocycleFeedbackTrainingDaysType.HEADER -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return MicrocycleFeedbackTrainingDaysHeaderViewHolder(layoutViewBinding)
            }

            MicrocycleFeedbackTrainingDaysType.DESCRIPTION -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return MicrocycleFeedbackTrainingDaysDescriptionViewHolder(layoutViewBinding)
            }

            MicrocycleFeedbackTrainingDaysType.QUESTIONS -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return MicrocycleFeedbackTrainingDaysQuestionsViewHolder(layoutViewBinding)
            }

            // Inflates the same questions layout as QUESTIONS but pairs it with a different
            // holder. The two row types differ only in how their holders bind data.
            MicrocycleFeedbackTrainingDaysType.QUESTIONS_REASON -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return MicrocycleFeedbackTrainingDaysQuestionsReasonViewHolder(layoutViewBinding)
            }

            // TRAINING_MODE, TRAINING_PERCENT and REASON all inflate the same answers layout. The
            // holder and its listener decide which adapter callback a tap reaches.
            MicrocycleFeedbackTrainingDaysType.TRAINING_MODE -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                // The holder reports taps through its own nested interface. This object relays
                // each id and checked pair unchanged to the adapter's listener.
                return MacrocycleFeedbackTrainingDaysTrainingModelViewModel(
                    layoutViewBinding,
                    object :
                        MacrocycleFeedbackTrainingDaysTrainingModelViewModel.MacrocycleFeedbackTrainingDaysTrainingModelListener {
                        override fun onTrainingModeAnswerClicked(id: String, checked: Boolean) {
                            listener.onTrainingModeAnswerClicked(id, checked)
                        }
                    })
            }

            MicrocycleFeedbackTrainingDaysType.TRAINING_PERCENT -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                // Percent answers carry an Int id, unlike the String ids used by training-mode and
                // reason answers.
                return MacrocycleFeedbackTrainingDaysAnswersTrainPercentViewHolder(
                    layoutViewBinding,
                    object :
                        MacrocycleFeedbackTrainingDaysAnswersTrainPercentViewHolder.MacrocycleFeedbackTrainingDaysAnswersTrainPercentListener {
                        override fun onTrainPercentAnswersClicked(id: Int, checked: Boolean) {
                            listener.onTrainPercentAnswersClicked(id, checked)
                        }
                    })
            }

            MicrocycleFeedbackTrainingDaysType.REASON -> {
                val layoutViewBinding =
                    LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return MacrocycleFeedbackTrainingDaysAnswersReasonViewHolder(
                    layoutViewBinding,
                    object :
                        MacrocycleFeedbackTrainingDaysAnswersReasonViewHolder.MacrocycleFeedbackTrainingDaysAnswersReasonListener {
                        override fun onReasonAnswerClicked(id: String, checked: Boolean) {
                            listener.onReasonAnswerClicked(id, checked)
                        }
                    })
            }

        }
    }

    /**
     * Dispatches on the holder's class, then casts the item at position to the matching sealed
     * subclass. An item whose type enum does not match its subclass throws ClassCastException
     * here, for example type HEADER on a DescriptionUIItem.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is MicrocycleFeedbackTrainingDaysHeaderViewHolder ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.HeaderUIItem).uiitem)

            is MicrocycleFeedbackTrainingDaysDescriptionViewHolder ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.DescriptionUIItem).uiitem)

            is MicrocycleFeedbackTrainingDaysQuestionsViewHolder ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.QuestionsUIItem).uiitem)

            is MicrocycleFeedbackTrainingDaysQuestionsReasonViewHolder ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.QuestionsReasonUIItem).uiitem)

            is MacrocycleFeedbackTrainingDaysAnswersTrainPercentViewHolder ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem).uiitem)

            is MacrocycleFeedbackTrainingDaysAnswersReasonViewHolder ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem).uiitem)

            is MacrocycleFeedbackTrainingDaysTrainingModelViewModel ->
                holder.bind((items[position] as MicrocycleFeedbackTrainingDaysItemType.AnswerTrainingModeUIItem).uiitem)
        }
    }


    /**
     * Follows items.size at call time, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This ordinal is what onCreateViewHolder decodes. For example, a QUESTIONS_REASON item yields
     * an ordinal that maps back to QUESTIONS_REASON and gets a QuestionsReason holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    /**
     * Receives every tap from the answer rows as the answer id plus its new checked state.
     */
    interface MacrocycleFeedbackTrainingDaysListener {
        fun onTrainingModeAnswerClicked(id: String, checked: Boolean)
        fun onTrainPercentAnswersClicked(id: Int, checked: Boolean)
        fun onReasonAnswerClicked(id: String, checked: Boolean)
    }

}
