/*
 * Lists your-plan rows from a list of TrainingPlanNotStartedYourPlanItemUIItem, binding each one
 * by position into a single holder type, with no view types or event callbacks.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedYourPlanItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining.TrainingPlanNotStartedYourPlanItemsViewHolder

/**
 * items is a val list, so edits happen in place and RecyclerView shows them once the adapter is
 * notified. getItemCount and onBindViewHolder both read the list live, so a bound position must
 * stay below its current size.
 */
class TrainingPlanNotStartedYourPlanItemsAdapter(val items: MutableList<TrainingPlanNotStartedYourPlanItemUIItem>) :
    RecyclerView.Adapter<TrainingPlanNotStartedYourPlanItemsViewHolder>() {

    //region OVERRIDE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingPlanNotStartedYourPlanItemsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TrainingPlanNotStartedYourPlanItemsViewHolder(
            LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TrainingPlanNotStartedYourPlanItemsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    //endregion
}
