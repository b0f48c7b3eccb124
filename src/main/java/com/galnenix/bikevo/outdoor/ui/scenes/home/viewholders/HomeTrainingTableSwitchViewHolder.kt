/*
 * Wires the home table header: a switch that toggles between outdoor and indoor training, and a
 * see-all button, both reporting to the adapter's listener. The label beside the switch changes
 * only inside the change callback, so until the first toggle it shows whatever the layout sets.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrainingTableSwitchBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.adapters.HomeAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation

class HomeTrainingTableSwitchViewHolder(
    val binding: LayoutHomeTrainingTableSwitchBinding,
    val listener: HomeAdapter.HomeAdapterListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.layoutHomeTrainingTableSwitch
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.onTrainingTypeSwitched(TrainingLocation.OUTDOOR)
                    binding.layoutHomeTrainingTableSwitchTypeTv
                        .setText(R.string.hp_season_started_next_session_outdoor_session_switch)
                } else {
                    listener.onTrainingTypeSwitched(TrainingLocation.INDOOR)
                    binding.layoutHomeTrainingTableSwitchTypeTv
                        .setText(R.string.hp_season_started_next_session_indoor_session_switch)
                }
            }
        binding.layoutHomeTrainingSeeAllBtn
            .setOnClickListener { listener.onSeeAllClick() }
    }

}
