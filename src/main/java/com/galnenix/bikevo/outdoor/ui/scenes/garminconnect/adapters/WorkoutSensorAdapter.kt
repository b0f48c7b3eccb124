/*
 * Shows a list of sensor items in a RecyclerView. Each row is inflated from the workout sensors
 * item layout into a WorkoutSensorViewHolder, and binding hands the item at that position to the
 * holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutSensorsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectSensorUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.WorkoutSensorViewHolder

class WorkoutSensorAdapter(
    var sensors: MutableList<GarminConnectSensorUiItem>
) : RecyclerView.Adapter<WorkoutSensorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutSensorViewHolder {
        return WorkoutSensorViewHolder(
            LayoutGarminConnectWorkoutSensorsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: WorkoutSensorViewHolder, position: Int) {
        val item = sensors[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return sensors.size
    }
}
