/*
 * Shows a mixed list of alert rows and day-and-time rows, choosing each row's holder from the type
 * its item carries. getItemViewType turns an item's type into its enum ordinal, onCreateViewHolder
 * turns that number back into the enum to inflate the matching binding, and onBindViewHolder casts
 * the item at that position to the sealed case its holder expects. Check changes on day-and-time
 * rows pass from their holder through an anonymous relay to the adapter's listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedAvailabilityItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedAvailabilityType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedAvailabilityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.availability.TrainingPlanNotStartedAvailabilityAlertViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.availability.TrainingPlanNotStartedAvailabilityViewHolder

/**
 * Both fields are var. A new items list is drawn only after RecyclerView is notified. The relay in
 * onCreateViewHolder reads listener on every call, so a replaced listener also reaches holders
 * created earlier.
 */
class TrainingPlanNotStartedAvailabilityAdapter(var items: MutableList<TrainingPlanNotStartedAvailabilityItemType>, var listener: MSNStartedAvailabilityListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region OVERRIDE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is always an ordinal from getItemViewType, so indexing values() recovers the
        // same entry. The when has no else branch, so ALERT and DATETIME must cover every entry of
        // the enum.
        return when (TrainingPlanNotStartedAvailabilityType.values()[viewType]) {
            TrainingPlanNotStartedAvailabilityType.ALERT -> TrainingPlanNotStartedAvailabilityAlertViewHolder(
                LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            TrainingPlanNotStartedAvailabilityType.DATETIME -> TrainingPlanNotStartedAvailabilityViewHolder(
                LayoutTrainingPlanNotStartedAvailabilityItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), object : TrainingPlanNotStartedAvailabilityViewHolder.MSNStartedAvailabilityListener {
                    override fun onSelected(isChecked: Boolean, position: Int) {
                        listener.onSelected(isChecked, position)
                    }
                })
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts need each item's type to match its sealed case: an AlertUIItem must carry
        // ALERT and a DaysAndTimeUIItem must carry DATETIME, otherwise the cast throws.
        when (holder) {
            is TrainingPlanNotStartedAvailabilityAlertViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedAvailabilityItemType.AlertUIItem).uiitem)
            is TrainingPlanNotStartedAvailabilityViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedAvailabilityItemType.DaysAndTimeUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    //endregion

    //region INTERFACE

    interface MSNStartedAvailabilityListener {

        fun onSelected(isChecked: Boolean, position: Int)
    }

    //endregion
}
