/*
 * Lists one row per sensor kind (speed, cadence, heart rate or power) for connecting a new sensor,
 * and forwards a tap on a row to the listener method for that kind. Each item's type ordinal
 * serves as the view type, so onCreateViewHolder can turn it back into the enum constant and build
 * the matching holder. onBindViewHolder then casts the item to the subclass that holder expects.
 * The lifecycleOwner is passed to every holder when it is created.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.sensors

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.connectsensors.ConnectCadenceSensorViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.connectsensors.ConnectHeartRateSensorViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.connectsensors.ConnectPowerSensorViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.connectsensors.ConnectSpeedSensorViewHolder

/**
 * lifecycleOwner is read only in onCreateViewHolder, so reassigning it affects holders created
 * afterwards, not those that already exist.
 */
class ConnectNewSensorsAdapter(
    private val listener: CompatibilityCheckDeviceListener,
    var lifecycleOwner: LifecycleOwner
) : ListAdapter<CompatibilityCheckDeviceItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] reverses getItemViewType, so both directions use the same declaration
        // order of the enum. Because this when is an expression without an else branch, it
        // compiles only while these four constants are all that CompatibilityCheckDeviceType
        // declares.
        return when (CompatibilityCheckDeviceItem.CompatibilityCheckDeviceType.values()[viewType]) {
            CompatibilityCheckDeviceItem.CompatibilityCheckDeviceType.DEVICE_SPEED -> {
                val viewHolder = ConnectSpeedSensorViewHolder(ConnectSpeedSensorViewHolder.getBinding(parent), lifecycleOwner)
                // The click handler is fixed per holder at creation and does not read the bound
                // item, so a holder always calls the listener method for its own kind.
                viewHolder.binding.root.setOnClickListener { listener.onSpeedItemClick() }
                viewHolder
            }
            CompatibilityCheckDeviceItem.CompatibilityCheckDeviceType.DEVICE_CADENCE -> {
                val viewHolder = ConnectCadenceSensorViewHolder(ConnectCadenceSensorViewHolder.getBinding(parent), lifecycleOwner)
                viewHolder.binding.root.setOnClickListener { listener.onCadenceItemClick() }
                viewHolder
            }
            CompatibilityCheckDeviceItem.CompatibilityCheckDeviceType.DEVICE_HEART_RATE -> {
                val viewHolder = ConnectHeartRateSensorViewHolder(ConnectHeartRateSensorViewHolder.getBinding(parent), lifecycleOwner)
                viewHolder.binding.root.setOnClickListener { listener.onHeartRateItemClick() }
                viewHolder
            }
            CompatibilityCheckDeviceItem.CompatibilityCheckDeviceType.DEVICE_POWER -> {
                val viewHolder = ConnectPowerSensorViewHolder(ConnectPowerSensorViewHolder.getBinding(parent), lifecycleOwner)
                viewHolder.binding.root.setOnClickListener { listener.onPowerItemClick() }
                viewHolder
            }
        }
    }

    /**
     * Each cast assumes that an item whose type picked this holder is the matching subclass; an
     * item whose type and subclass disagree would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConnectPowerSensorViewHolder -> {
                holder.bind(getItem(position) as CompatibilityCheckDeviceItem.DevicePower)
            }
            is ConnectHeartRateSensorViewHolder -> {
                holder.bind(getItem(position) as CompatibilityCheckDeviceItem.DeviceHeartRate)
            }

            is ConnectSpeedSensorViewHolder -> {
                holder.bind(getItem(position) as CompatibilityCheckDeviceItem.DeviceSpeed)
            }
            is ConnectCadenceSensorViewHolder -> {
                holder.bind(getItem(position) as CompatibilityCheckDeviceItem.DeviceCadence)

            }
        }
    }

    /**
     * The ordinal is the constant's index in declaration order, for example 0 for whichever
     * constant is declared first.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal


    /**
     * The methods take no argument, so the host learns only which sensor kind was tapped.
     */
    interface CompatibilityCheckDeviceListener {
        fun onSpeedItemClick()
        fun onCadenceItemClick()
        fun onHeartRateItemClick()
        fun onPowerItemClick()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CompatibilityCheckDeviceItem>() {

            // Items match on type alone, so a new item of the same kind updates that kind's row in
            // place instead of replacing it.
            override fun areItemsTheSame(oldItem: CompatibilityCheckDeviceItem, newItem: CompatibilityCheckDeviceItem): Boolean {
                return oldItem.type == newItem.type
            }

            // Returning false makes DiffUtil report every matched row as changed, so each
            // submitted list rebinds all rows that are still present.
            override fun areContentsTheSame(oldItem: CompatibilityCheckDeviceItem, newItem: CompatibilityCheckDeviceItem): Boolean {
                return false
            }
        }
    }
}
