/*
 * Binds one sensor reading row, setting the value text and choosing an icon from the item's
 * GarminConnectSensorType. Only POWER, BPM, SPEED and CHRONO are mapped to icons here.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutSensorsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums.GarminConnectSensorType
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectSensorUiItem

class WorkoutSensorViewHolder(
    val binding: LayoutGarminConnectWorkoutSensorsItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    // region Public methods
    fun bind(item: GarminConnectSensorUiItem) {
        binding.garminConnectWorkoutSensorValue.setText(item.value)

        // Each listed type sets its own drawable, with CHRONO using the time icon; any other type
        // leaves the image view untouched, so it keeps whatever icon a previous bind set.
        when (item.type) {
            GarminConnectSensorType.POWER -> {
                binding.garminConnectWorkoutSensorIc.setImageResource(R.drawable.ic_power_sensor_20dp)
            }

            GarminConnectSensorType.BPM -> {
                binding.garminConnectWorkoutSensorIc.setImageResource(R.drawable.ic_heart_rate_sensor_20dp)
            }

            GarminConnectSensorType.SPEED -> {
                binding.garminConnectWorkoutSensorIc.setImageResource(R.drawable.ic_speed_sensor_20dp)
            }

            GarminConnectSensorType.CHRONO -> {
                binding.garminConnectWorkoutSensorIc.setImageResource(R.drawable.ic_time)
            }

            else -> {}
        }
    }
    // endregion
}
