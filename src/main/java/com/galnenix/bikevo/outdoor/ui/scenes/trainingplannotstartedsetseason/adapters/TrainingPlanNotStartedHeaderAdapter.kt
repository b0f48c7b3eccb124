/*
 * Shows at most one header row, bound from the optional header item passed in at construction or
 * assigned later.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.TrainingPlanNotStartedHeaderViewHolder

class TrainingPlanNotStartedHeaderAdapter(var header: TrainingPlanNotStartedHeaderUIItem? = null) :
    RecyclerView.Adapter<TrainingPlanNotStartedHeaderViewHolder>() {

    //region OVERRIDE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingPlanNotStartedHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TrainingPlanNotStartedHeaderViewHolder(
            LayoutTrainingPlanNotStartedHeaderItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TrainingPlanNotStartedHeaderViewHolder, position: Int) {
        header?.let {
            holder.bind(it)
        }
    }

    /**
     * Returns zero rows while header is null and one otherwise. After assigning header, the caller
     * must notify the adapter. The null check in onBindViewHolder keeps a bind from running on a
     * header that was cleared without that notify.
     */
    override fun getItemCount(): Int = if (header == null) 0 else 1

    //endregion
}
