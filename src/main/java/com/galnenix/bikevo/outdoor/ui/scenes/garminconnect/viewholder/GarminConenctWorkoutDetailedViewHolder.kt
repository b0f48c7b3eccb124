/*
 * Binds a detailed workout card by showing its id and date, then filling a two-column grid with
 * the workout's sensors through one nested adapter per holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutCardItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters.WorkoutSensorAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConenctWorkoutDetailedViewHolder(val binding : LayoutGarminConnectWorkoutCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first use and then kept, so a recycled holder reuses this adapter and only swaps
     * its list.
     */
    private val workoutSensorAdapter: WorkoutSensorAdapter by lazy { WorkoutSensorAdapter(arrayListOf()) }

    fun bind(item : GarminConnectItems.WorkoutDetailedUiItem){

        binding.garminConnectWorkoutDetailId.text =item.id
        binding.garminConnectWorkoutDetailDate.text = item.date

        // Layout manager and adapter are reassigned on every bind, but the adapter is always the
        // same instance.
        binding.garminConnectSensorsDetailGrid.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.garminConnectSensorsDetailGrid.adapter = workoutSensorAdapter

        // Clears and refills the adapter's list in place, then forces a full redraw of the grid.
        workoutSensorAdapter.sensors.clear()
        workoutSensorAdapter.sensors.addAll(item.sensorsList)
        workoutSensorAdapter.notifyDataSetChanged()

    }
}
