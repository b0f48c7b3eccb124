/*
 * Renders one selectable weekday row with its training time and toggles it on tap. bing stores the
 * item, then setStyle picks the card stroke colour and checkbox state from isChecked before the
 * texts are set. The click listener, installed once in init, flips isChecked on the stored item
 * and reports the new state with the row's position. It leaves any redraw to whoever handles
 * onSelected.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.availability

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonAvailabilityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.availability.SetSeasonAvailabilityUIItem

class SetSeasonAvailabilityViewHolder(
    val binding: LayoutSetSeasonAvailabilityItemBinding,
    val listener: SetSeasonAvailabilityListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bing and read by the click handler, so a row must be bound before it can be tapped.
     */
    lateinit var itemRef: SetSeasonAvailabilityUIItem

    init {
        binding.layoutSetSeasonAvailabilityConstraintLayout.setOnClickListener {
            // Changes the bound item object itself rather than a copy.
            itemRef.isChecked = !itemRef.isChecked
            listener.onSelected(itemRef.isChecked, bindingAdapterPosition)
        }
    }

    fun bing(item: SetSeasonAvailabilityUIItem) {
        itemRef = item
        setStyle()
        binding.layoutSetSeasonAvailabilityTitleTv.setText(itemRef.dayOfWeekTextResId)
        // Unchecked rows show a hint resource. Checked rows pass hours and minutes as the two
        // format arguments of the filled label, for example 1 and 30.
        if (!itemRef.isChecked) {
            binding.layoutSetSeasonAvailabilityTimeTv.setText(itemRef.hintHoursAndMinuetsResId)
        } else {
            val timeTextFormatted = binding.root.context.getString(
                R.string.isa_disponibilita_filled_label,
                itemRef.trainingHours,
                itemRef.trainingMinutes
            )
            val finalTimeTextFormatted = String.format(timeTextFormatted)
            binding.layoutSetSeasonAvailabilityTimeTv.setText(finalTimeTextFormatted)
        }
    }

    private fun setStyle() {
        if (itemRef.isChecked) {
            binding.layoutSetSeasonAvailabilityCv.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_second_border
                )
            )
        } else {
            binding.layoutSetSeasonAvailabilityCv.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_first_border
                )
            )
        }
        binding.layoutSetSeasonAvailabilityCheckBox.isChecked = itemRef.isChecked
    }

    interface SetSeasonAvailabilityListener {
        fun onSelected(isChecked: Boolean, position: Int)
    }
}
