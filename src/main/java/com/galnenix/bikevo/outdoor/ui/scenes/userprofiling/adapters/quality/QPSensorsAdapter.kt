/*
 * Shows a list of sensor entries, one row per element of items, each inflated from the sensor item
 * layout and bound by QPSensorsContentViewHolder. The same check listener is passed to every
 * holder, so check events from any row reach one receiver.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpSensorsSensorItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QualityProfilingSensorsSensorUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPSensorsContentViewHolder

/**
 * items is public and mutable, and nothing here notifies RecyclerView, so whoever changes it must
 * call the notify methods.
 */
class QPSensorsAdapter(
    private val checkedListenerFrag: QPSensorsContentViewHolder.OnCheckedListener,
    val items: MutableList<QualityProfilingSensorsSensorUiItem> = mutableListOf()
) : RecyclerView.Adapter<QPSensorsContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QPSensorsContentViewHolder {
        val binding = LayoutQpSensorsSensorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QPSensorsContentViewHolder(checkedListenerFrag, binding)
    }

    override fun onBindViewHolder(holder: QPSensorsContentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
