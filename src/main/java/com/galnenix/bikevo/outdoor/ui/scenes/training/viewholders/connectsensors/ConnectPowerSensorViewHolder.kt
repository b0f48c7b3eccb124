/*
 * Shows one power-sensor row. bind sets the type label, registers the holder's observer on the
 * item's LiveData, then draws the row from item.sensor. Each later emission redraws through
 * updateUi and writes powerString into the value text. A rebind removes the observer left by the
 * previous bind before adding the new one, so a recycled holder follows only its current item's
 * LiveData.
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

class ConnectPowerSensorViewHolder(
    val binding: LayoutConnectectSensorItemBinding,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These two fields record the one LiveData/observer pair this holder has registered, so
     * setObserver can remove exactly that pair; both stay null until the first bind.
     */
    private var observedLiveData: MutableLiveData<Sensor>? = null
    private var sensorObserver: Observer<Sensor>? = null


    companion object {
        fun getBinding(parent: ViewGroup): LayoutConnectectSensorItemBinding {
            val inflater = LayoutInflater.from(parent.context)
            return LayoutConnectectSensorItemBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * If the LiveData already holds a value and the owner is active, observe delivers it at once,
     * and updateUi(item.sensor) runs after it. With a null item.sensor, that call puts back the
     * empty-data string and hides the details.
     */
    fun bind(item: CompatibilityCheckDeviceItem.DevicePower) {
        binding.connectSensorItemTypeTv.setText(item.typeResId)
        @Suppress("UNCHECKED_CAST")
        setObserver(item.liveData as MutableLiveData<Sensor>)
        updateUi(item.sensor)
    }

    /**
     * A null sensor shows the empty-data string, stops the pulsing and hides the name, mode, unit
     * and pulsing views. A non-null one fills the name, power unit and mode and starts pulsing;
     * the reading itself comes only from the observer.
     */
    private fun updateUi(sensor: Sensor?) {
        if (sensor != null) {
            binding.connectSensorItemNameTv.setText(sensor.device.name)
            binding.connectSensorItemUnitTv.setText(R.string.ts_sensori_connessi_power_unit_measure)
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

    /**
     * Each call replaces the observer registered by the previous call on this holder.
     */
    private fun setObserver(liveData: MutableLiveData<Sensor>) {
        sensorObserver?.let { observedLiveData?.removeObserver(it) }
        val observer = Observer<Sensor> { sensor ->
            val powerValue = sensor.powerString
            updateUi(sensor)
            Timber.tag("ConnectPowerSensorViewHolder").d("Cadence: $powerValue")
            binding.connectSensorItemValueTv.text = powerValue
        }
        // The pair is saved before observe, so the next bind can find and remove this observer.
        observedLiveData = liveData
        sensorObserver = observer
        liveData.observe(lifecycleOwner, observer)
    }

}
