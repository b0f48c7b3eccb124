/*
 * Shows a single alert row in the availability list: bind puts the item's title string resource
 * into the row's text view, and the holder keeps no state and handles no clicks.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.availability

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability.TrainingPlanNotStartedAlertUIItem

class TrainingPlanNotStartedAvailabilityAlertViewHolder(val binding: LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item : TrainingPlanNotStartedAlertUIItem){
        binding.layoutSetSeasonPeaksPeriodsAlertTv.setText(item.titleTextResId)
    }

}
