/*
 * Holds the indoor/outdoor session switch: a checked-change listener, registered once in init,
 * reports OUTDOOR when checked and INDOOR when unchecked to the plan listener and updates the
 * label to match. There is no bind method, so the label changes only when the switch state
 * changes.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedSessionTypeItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters.TrainingPlanAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation

class TrainingPlanStartedSessionTypeViewHolder(
    val binding: LayoutTrainingPlanStartedSessionTypeItemBinding,
    val listener: TrainingPlanAdapter.TrainingPlanListener
) : RecyclerView.ViewHolder(binding.root) {

    init {

        // Any setChecked call that changes the state also fires this listener, so it reports a
        // training-type switch too.
        binding.layoutTrainingPlanStartedSessionTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener.onTrainingTypeSwitched(TrainingLocation.OUTDOOR)
                binding.layoutTrainingPlanStartedSessionTypeTv.setText(R.string.hp_season_started_next_session_outdoor_session_switch)
            } else {
                listener.onTrainingTypeSwitched(TrainingLocation.INDOOR)
                binding.layoutTrainingPlanStartedSessionTypeTv.setText(R.string.hp_season_started_next_session_indoor_session_switch)
            }
        }
    }
}
