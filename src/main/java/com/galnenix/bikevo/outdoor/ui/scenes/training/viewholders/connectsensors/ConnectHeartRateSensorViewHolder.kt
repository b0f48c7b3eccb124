/*
 * Displays a heart-rate sensor row. bind labels it, attaches an observer to the item's LiveData
 * and draws the first state from item.sensor. Every later emission redraws through updateUi and
 * writes heartRateString into the value text. observedLiveData and sensorObserver keep one
 * registration at a time, which setObserver swaps on each bind, so a reused holder stops reacting
 * to the LiveData of the item it showed before.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.connectsensors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutConnectectSensorItemBinding
import com.galnenix.bikevo.outdoor.extensions.sensor.getIconResId
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.sensors.models.sensor.Sensor
import timber.log.Timber

/**
 * Shows one heart-rate sensor row. Live updates use lifecycleOwner; rebinding replaces the previous observer.
 */
class ConnectHeartRateSensorViewHolder(
    val binding: LayoutConnectectSensorItemBinding,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun getBinding(parent: ViewGroup): LayoutConnectectSensorItemBinding {
            val inflater = LayoutInflater.from(parent.context)
            return LayoutConnectectSensorItemBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * If the LiveData already holds a value and the owner is active, observe delivers it at once,
     * and updateUi(item.sensor) then runs after it. With a null item.sensor, that call overwrites
     * the value text with the empty-data string and hides the details.
     */
    fun bind(item: CompatibilityCheckDeviceItem.DeviceHeartRate) {
        binding.connectSensorItemTypeTv.setText(item.typeResId)
        @Suppress("UNCHECKED_CAST")
        setObserver(item.liveData as MutableLiveData<Sensor>)
        updateUi(item.sensor)
    }

    /**
     * A null sensor shows the empty-data string, stops the pulsing and hides the name, mode, unit
     * and pulsing views. A non-null one fills the name, heart-rate unit and mode and starts
     * pulsing.
     */
    private fun updateUi(sensor: Sensor?) {
        if (sensor != null) {
            binding.connectSensorItemNameTv.setText(sensor.device.name)
            binding.connectSensorItemUnitTv.setText(R.string.ts_sensori_connessi_cardio_unit_measure)
            binding.connectSensorItemModeTv.setImageResource(sensor.device.mode.getIconResId())
        }
        if (sensor == null) {
            binding.connectSensorItemValueTv.setText(R.string.connect_sensors_data_empty)
            binding.connectSensorPulsingLayout.stop()
        } else {
            binding.connectSensorPulsingLayout.start()
        }
        val visibility = if (sensor != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.connectSensorItemModeTv.visibility = visibility
        binding.connectSensorItemNameTv.visibility = visibility
        binding.connectSensorItemModeTv.visibility = visibility
        binding.connectSensorItemUnitTv.visibility = visibility
        binding.connectSensorPulsingLayout.visibility = visibility

    }

    private var observedLiveData: MutableLiveData<Sensor>? = null
    private var sensorObserver: Observer<Sensor>? = null

    /**
     * Each call removes the observer added by the previous call, then adds a new one.
     */
    private fun setObserver(liveData: MutableLiveData<Sensor>) {
        sensorObserver?.let { observedLiveData?.removeObserver(it) }
        observedLiveData = liveData
        // updateUi never sets the value text for a non-null sensor, so the reading written in this
        // observer is the only source of that text while data arrives.
        sensorObserver = Observer<Sensor> { sensor ->
            val heartRateValue = sensor.heartRateString
            updateUi(sensor)
            Timber.tag("ConnectHeartRateViewHolder").d("Cadence: $heartRateValue")
            binding.connectSensorItemValueTv.text = heartRateValue
        }
        // The !! cannot fail: sensorObserver was assigned just above, and only this method writes
        // it.
        liveData.observe(lifecycleOwner, sensorObserver!!)
    }
}
