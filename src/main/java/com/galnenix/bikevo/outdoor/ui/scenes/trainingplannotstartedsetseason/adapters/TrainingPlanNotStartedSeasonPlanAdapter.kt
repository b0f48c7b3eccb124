/*
 * Lists the season's training plans, one row per item, and reports a tap on a plan to the listener
 * given at construction, passing the row's position and plan type. Each item's enum type becomes
 * its view type through its ordinal and is turned back into the enum to choose the holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedTrainingPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanNotStartedSeasonPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.sealeds.TrainingPlanNotStartedSeasonPlanItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.TrainingPlanNotStartedSeasonPlanViewHolder

class TrainingPlanNotStartedSeasonPlanAdapter(var items: MutableList<TrainingPlanNotStartedSeasonPlanItemType>, val listener: MSNStartedStartTrainingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region OVERRIDE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when has no else branch, so TRAINER is the only entry of the enum and every viewType
        // inflates the training plan row.
        return when (TrainingPlanNotStartedSeasonPlanType.values()[viewType]) {
            TrainingPlanNotStartedSeasonPlanType.TRAINER -> TrainingPlanNotStartedSeasonPlanViewHolder(
                LayoutTrainingPlanNotStartedTrainingPlanItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), object : TrainingPlanNotStartedSeasonPlanViewHolder.MSNStartedStartTrainingPlanListener {
                    // The relay forwards the position and plan type unchanged, leaving the
                    // screen's listener to decide what the tap means.
                    override fun onClickItem(position: Int, type: TrainingPlanNotStartedPlanType) {
                        listener.onClickItem(position, type)
                    }
                })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TrainingPlanNotStartedSeasonPlanViewHolder is handled here. The item at that
        // position must be the StartPlaneUIItemStart case for the cast to succeed.
        when (holder) {
            is TrainingPlanNotStartedSeasonPlanViewHolder -> holder.bind((items[position] as TrainingPlanNotStartedSeasonPlanItemType.StartPlaneUIItemStart).uiitem)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    //endregion

    //region INTERFACE

    interface MSNStartedStartTrainingListener {

        fun onClickItem(position: Int, type: TrainingPlanNotStartedPlanType)
    }

    //endregion
}
