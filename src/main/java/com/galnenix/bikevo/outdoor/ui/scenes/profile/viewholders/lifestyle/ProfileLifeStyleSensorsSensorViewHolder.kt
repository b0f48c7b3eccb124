/*
 * Shows a lifestyle sensor option as a bordered card with a checkbox, toggles it on a card tap and
 * notifies a listener by sensor type. A tap flips the checkbox, writes the new state into the
 * bound item, then restyles the card from that item. setCheck always takes item.checked as the
 * source of truth.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestylePhysicalActivityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleSensorsUIItem

class ProfileLifeStyleSensorsSensorViewHolder(
    private val binding: LayoutProfileLifestylePhysicalActivityItemBinding,
    val listener: ProfileLifeStyleSensorsSensorListener
) : RecyclerView.ViewHolder(binding.root) {
    interface ProfileLifeStyleSensorsSensorListener {
        fun onCheckedChanged(item: ProfileLifeStyleSensorsItemsType)
    }

    private lateinit var itemRef: ProfileLifeStyleSensorsUIItem

    init {
        // The click is taken on the card, not the checkbox, so the checkbox is flipped here by
        // hand.
        binding.layoutSetSeasonRacesCv.setOnClickListener {
            binding.profileLifestylePhysicalActivityCheckBox.isChecked =
                !binding.profileLifestylePhysicalActivityCheckBox.isChecked
            // Writes the state back into the bound item, so a later rebind of this item shows the
            // toggled value.
            itemRef.checked = binding.profileLifestylePhysicalActivityCheckBox.isChecked
            setCheck()
            // Called only after the item is updated, and passes just the type, so the listener
            // must read the state from its own items.
            listener.onCheckedChanged(itemRef.type)
        }
    }

    fun bind(item: ProfileLifeStyleSensorsUIItem) {
        itemRef = item

        binding.profileLifestylePhysicalActivityTextView.setText(item.titleResId)
        // Also restores the border color, which recycled holders would otherwise keep from their
        // previous item.
        setCheck()
    }

    private fun setCheck() {
        binding.profileLifestylePhysicalActivityCheckBox.isChecked = itemRef.checked
        // Checked cards get the second border color; unchecked cards get the third.
        if (binding.profileLifestylePhysicalActivityCheckBox.isChecked) {
            binding.layoutSetSeasonRacesCv.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.color_second_border)
        } else {
            binding.layoutSetSeasonRacesCv.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.color_third_border)
        }
    }
}
