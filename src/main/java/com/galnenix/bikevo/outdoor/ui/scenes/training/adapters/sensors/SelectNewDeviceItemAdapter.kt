/*
 * Shows discovered sensors as rows and reports a tap on a row, or on its toggle-connection button,
 * to the listener along with that row's Sensor. Both click handlers are set once per holder and
 * look up the item from the holder's current adapter position at click time, so they follow rows
 * that have moved. Rows are matched by id across list updates and are always rebound.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.sensors

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.SelectNewDeviceUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.SelectNewDeviceItemViewHolder
import com.galnenix.sensors.models.sensor.Sensor

class SelectNewDeviceItemAdapter(
    private val listener: SelectNewDeviceItemListener
) : ListAdapter<SelectNewDeviceUiItem, SelectNewDeviceItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectNewDeviceItemViewHolder {
        val viewHolder = SelectNewDeviceItemViewHolder(SelectNewDeviceItemViewHolder.getBinding(parent))
        viewHolder.binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed, so the click is dropped rather than passing an invalid index to
            // getItem.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemClick(getItem(position).sensor)
        }
        viewHolder.binding.selectNewDeviceToggleConnectionBtn.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemToggleConnectionButtonClick(getItem(position).sensor)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: SelectNewDeviceItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    interface SelectNewDeviceItemListener {
        fun onItemClick(sensor: Sensor)
        fun onItemToggleConnectionButtonClick(sensor: Sensor)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectNewDeviceUiItem>() {

            override fun areItemsTheSame(oldItem: SelectNewDeviceUiItem, newItem: SelectNewDeviceUiItem): Boolean {
                // A matching id keeps the same row and view holder when the item's other fields
                // change.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SelectNewDeviceUiItem, newItem: SelectNewDeviceUiItem): Boolean {
                // Always false, so every matched row is rebound on each submitted list, whether or
                // not its fields changed.
                return false
            }
        }
    }
}
