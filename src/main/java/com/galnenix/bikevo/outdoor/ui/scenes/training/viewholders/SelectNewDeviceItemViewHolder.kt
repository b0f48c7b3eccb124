/*
 * Renders one row of a device-picker list: an adapter builds the row with getBinding, then calls
 * bind for each item placed in it. bind copies the name, mode icon, selection state and
 * connection-state icon from the item into the views, and picks the card colour from the sensor's
 * types and its wheel-circumference check.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingSelectNewDeviceItemBinding
import com.galnenix.bikevo.outdoor.extensions.sensor.getIconResId
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.SelectNewDeviceUiItem
import com.galnenix.sensors.extensions.sensor.shouldSetWheelCircumference
import com.galnenix.sensors.models.enums.sensor.SensorType

class SelectNewDeviceItemViewHolder(val binding: LayoutTrainingSelectNewDeviceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself; the
         * parent is passed so the row's layout params come from it.
         */
        fun getBinding(parent: ViewGroup): LayoutTrainingSelectNewDeviceItemBinding {
            val inflater = LayoutInflater.from(parent.context)
            return LayoutTrainingSelectNewDeviceItemBinding.inflate(inflater, parent, false)
        }
    }

    fun bind(item: SelectNewDeviceUiItem) {
        binding.selectNewDeviceNameTv.setText(item.name)
        binding.selectNewDeviceItemModeTv.setImageResource(item.sensor.device.mode.getIconResId())
        // This is set on every bind, checked or not, so a recycled row never keeps the selection
        // of its previous item.
        binding.selectNewDeviceRadioBtn.isChecked = item.isCurrentDeviceSelected
        binding.selectNewDeviceToggleConnectionBtn.setIconResource(item.sensor.state.getIconResId())

        // Speed sensors that still need a wheel circumference get a distinct background
        val color =
            if (item.sensor.types.any { sensorType -> sensorType == SensorType.SPEED } && item.sensor.shouldSetWheelCircumference()) {
                R.color.color_sixteenth_background
            } else {
                // Example: a sensor whose types lack SPEED lands here whatever
                // shouldSetWheelCircumference would return, because && stops at the first false.
                R.color.color_seventh_background
            }
        // setCardBackgroundColor takes a colour value, not a resource id, so the id is first
        // resolved against the row's context.
        binding.selectNewDeviceCardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, color))
    }

}
