/*
 * Wraps the connect-sensors row so that a tap anywhere on its root view calls
 * onConnectSensorItemClick. It has no bind step because the handler needs no item data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeConnectSensorsItemBinding

class HomeConnectSensorsViewHolder(
        val binding : LayoutHomeConnectSensorsItemBinding,
        val listener : HomeConnectSensorsViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder. The callback carries no arguments, so the same handler
        // serves every item this holder shows.
        binding.root.setOnClickListener{ listener.onConnectSensorItemClick() }
    }

    interface HomeConnectSensorsViewHolderListener{
        fun onConnectSensorItemClick()
    }
}
