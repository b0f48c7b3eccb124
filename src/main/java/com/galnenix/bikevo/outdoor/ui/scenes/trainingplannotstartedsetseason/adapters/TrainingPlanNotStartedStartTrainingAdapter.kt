/*
 * Builds the start-training form as a list of four kinds of rows: a start-plan row, a duration row
 * of chips, a choose-date row with a switch and a date picker trigger, and a your-plan row that
 * takes no listener. Each item's enum type becomes its view type through its ordinal.
 * onCreateViewHolder maps that ordinal back to inflate the matching binding, and onBindViewHolder
 * hands the holder the payload of the sealed case it expects. Interactive holders get anonymous
 * relays that forward their events to the one listener supplied at construction, so all input from
 * the form reaches the screen through that interface.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedChooseDateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateDurationPlanItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateStartPlaneItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateYourPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedStartTrainingType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedStartTrainingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining.TrainingPlanNotStartedChooseDataViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining.TrainingPlanNotStartedDurationPlanViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining.TrainingPlanNotStartedStartPlanViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining.TrainingPlanNotStartedYourPlanViewHolder

/**
 * items is a val MutableList, so the form changes by editing this list in place and notifying the
 * adapter, not by swapping the list.
 */
class TrainingPlanNotStartedStartTrainingAdapter(val items: MutableList<TrainingPlanNotStartedStartTrainingItemType>, val listener: MSNStartedStartTrainingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region OVERRIDE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // There is no else branch, so the four entries handled here are every entry of the enum.
        // viewType must be an ordinal produced by getItemViewType.
        return when (TrainingPlanNotStartedStartTrainingType.values()[viewType]) {
            TrainingPlanNotStartedStartTrainingType.START_PLAN -> TrainingPlanNotStartedStartPlanViewHolder(
                LayoutTrainingPlanNotStartedDateStartPlaneItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), object : TrainingPlanNotStartedStartPlanViewHolder.MSNStartedStartPlanListener {
                    override fun onShowTrainingDatePicker(position: Int) {
                        listener.onShowTrainingDatePicker(position)
                    }
                })

            TrainingPlanNotStartedStartTrainingType.DURATION_PLAN -> TrainingPlanNotStartedDurationPlanViewHolder(
                LayoutTrainingPlanNotStartedDateDurationPlanItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), object : TrainingPlanNotStartedDurationPlanViewHolder.MSNStartedDurationPlanListener {
                    // The holder's callback and the listener method have different names; mouth
                    // and isSelected are passed through unchanged to onChipSelected.
                    override fun onDurationSelection(mouth: Int, isSelected: Boolean) {
                        listener.onChipSelected(mouth, isSelected)
                    }

                })

            TrainingPlanNotStartedStartTrainingType.CHOOSE_DATA -> TrainingPlanNotStartedChooseDataViewHolder(
                LayoutTrainingPlanNotStartedChooseDateItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), object : TrainingPlanNotStartedChooseDataViewHolder.MSNStartedChooseDataListener {
                    // The choose-date holder raises two events, the switch change and the date
                    // picker request. Each goes to its own listener method along with the position
                    // the holder reports.
                    override fun onSelectedSwitch(isChecked: Boolean, position: Int) {
                        listener.onSwitchSelected(isChecked, position)
                    }

                    override fun onShowChooseDataDatePicker(position: Int) {
                        listener.onShowChooseDataDatePicker(position)
                    }
                })

            // The your-plan row gets no listener, so it raises no events to the screen.
            TrainingPlanNotStartedStartTrainingType.YOUR_PLAN -> TrainingPlanNotStartedYourPlanViewHolder(
                LayoutTrainingPlanNotStartedDateYourPlanItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder reads a different field of its sealed case: uiitem, chips, chooseDate or
        // yourPlane. An item whose type does not match its case fails the cast.
        when (holder) {
            is TrainingPlanNotStartedStartPlanViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedStartTrainingItemType.StartPlaneUIItem).uiitem)
            is TrainingPlanNotStartedDurationPlanViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedStartTrainingItemType.ChipsUIItem).chips)
            is TrainingPlanNotStartedChooseDataViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedStartTrainingItemType.ChooseDate).chooseDate)
            is TrainingPlanNotStartedYourPlanViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedStartTrainingItemType.YourPlane).yourPlane)
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemCount(): Int = items.size

    //endregion

    //region INNER CLASS

    interface MSNStartedStartTrainingListener {

        /**
         * Receives every input from the form: chip toggles with their mouth value, the two date
         * picker requests and the switch change. Every method except the chip toggle carries the
         * position passed by the holder.
         */
        fun onChipSelected(mouth: Int, isSelected: Boolean)
        fun onShowTrainingDatePicker(position: Int)
        fun onSwitchSelected(isChecked: Boolean, position: Int)
        fun onShowChooseDataDatePicker(position: Int)
    }

    //endregion
}
