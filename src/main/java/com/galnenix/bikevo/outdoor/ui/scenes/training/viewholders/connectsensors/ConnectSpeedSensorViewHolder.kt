/*
 * Shows one speed-sensor row in the connect-sensors list and keeps it live by observing the item's
 * LiveData. bind sets the type label, moves the observer onto the new item's LiveData, then paints
 * the row from the item's current sensor; each later emission repaints through updateUi and writes
 * the speed text unless a wheel circumference is still pending. observedLiveData and
 * sensorObserver are the state that lets a recycled holder detach from its previous item before
 * attaching to the next.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.connectsensors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutConnectectSensorItemBinding
import com.galnenix.bikevo.outdoor.extensions.sensor.getIconResId
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.sensors.extensions.sensor.shouldSetWheelCircumference
import com.galnenix.sensors.models.sensor.Sensor
import timber.log.Timber

/**
 * Observations are tied to lifecycleOwner, so they end with that owner's lifecycle rather than
 * when the holder is recycled; setObserver handles detaching on rebind.
 */
class ConnectSpeedSensorViewHolder(
    val binding: LayoutConnectectSensorItemBinding,
    val lifecycleOwner: LifecycleOwner,
)  : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passing false leaves attaching to RecyclerView, which adds item views itself.
         */
        fun getBinding(parent: ViewGroup)  =
            LayoutConnectectSensorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    }

    /**
     * Set together in setObserver and null until the first bind.
     */
    private var observedLiveData: MutableLiveData<Sensor>? = null
    private var sensorObserver: Observer<Sensor>? = null

    fun bind(item: CompatibilityCheckDeviceItem.DeviceSpeed){
        binding.connectSensorItemTypeTv.setText(item.typeResId)
        @Suppress("UNCHECKED_CAST")
        setObserver(item.liveData as MutableLiveData<Sensor>)
        // Paints from item.sensor straight away, so a recycled row never shows the previous item's
        // state while waiting for an emission.
        updateUi(item.sensor)
    }

    private fun updateUi(sensor: Sensor?){
        // The card gets the highlight color only while a connected sensor still needs its wheel
        // circumference set.
        val color = if (sensor?.shouldSetWheelCircumference() == true){
            ContextCompat.getColor(itemView.context, R.color.color_sixteenth_background)
        }else{
            ContextCompat.getColor(itemView.context, R.color.color_seventh_background)
        }
        binding.connectSensorMcv.setCardBackgroundColor(color)

        // With no sensor, name, unit and icon keep their old text but are hidden further down.
        if (sensor != null){
            binding.connectSensorItemNameTv.setText(sensor.device.name)
            binding.connectSensorItemUnitTv.setText(R.string.ts_sensori_connessi_speed_unit_measure)
            binding.connectSensorItemModeTv.setImageResource(sensor.device.mode.getIconResId())
        }

        // Example: a connected sensor still waiting for its circumference gives true and true, so
        // the placeholder shows and the pulsing stops, while the views stay visible.
        val isThereSensor = sensor != null
        val isSensorWaitingForProperties = sensor?.shouldSetWheelCircumference() == true
        if (isThereSensor && !isSensorWaitingForProperties){ //Show sensor data
            binding.connectSensorPulsingLayout.start()
        }else{ //Hide sensor data
            binding.connectSensorItemValueTv.setText(R.string.connect_sensors_data_empty)
            binding.connectSensorPulsingLayout.stop()
        }
        binding.connectSensorItemModeTv.isVisible = isThereSensor
        binding.connectSensorItemNameTv.isVisible = isThereSensor
        binding.connectSensorItemModeTv.isVisible = isThereSensor
        binding.connectSensorItemUnitTv.isVisible = isThereSensor
        binding.connectSensorPulsingLayout.isVisible = isThereSensor
    }

    private fun setObserver(liveData: MutableLiveData<Sensor>){
        // Detaches the earlier observer so the holder stops reacting to the sensor of the item it
        // showed before.
        sensorObserver?.let { observedLiveData?.removeObserver(it) }
        val observer = Observer<Sensor> { sensor ->
            updateUi(sensor)
            // Follows updateUi's rule, so while the circumference is pending the placeholder it
            // set stays.
            if (!sensor.shouldSetWheelCircumference()){
                val speed = sensor.getSpeedString()
                Timber.tag("ConnectSpeedSensorViewHolder").d("Speed: $speed")
                binding.connectSensorItemValueTv.setText(speed)
            }
        }
        // If the owner is already active and the LiveData holds a value, observe delivers it at
        // once, before bind's own updateUi call.
        liveData.observe(lifecycleOwner, observer)
        // Stored after observe so the next setObserver can remove exactly this pair.
        observedLiveData = liveData
        sensorObserver = observer
    }
}
