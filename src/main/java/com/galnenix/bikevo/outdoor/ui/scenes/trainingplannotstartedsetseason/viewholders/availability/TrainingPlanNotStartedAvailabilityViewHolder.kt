/*
 * Displays one weekday row of the availability list and lets the user toggle it. bind stores the
 * item, then sets the border colour, checkbox and texts from its checked flag. A tap on the row
 * flips that flag on the stored item and reports the new value and the adapter position to the
 * listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.availability

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedAvailabilityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.availability.TrainingPlanNotStartedAvailabilityUIItem

class TrainingPlanNotStartedAvailabilityViewHolder(
    val binding: LayoutTrainingPlanNotStartedAvailabilityItemBinding,
    val listener: MSNStartedAvailabilityListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click handler, so a tap before the first bind would throw.
     */
    lateinit var itemRef : TrainingPlanNotStartedAvailabilityUIItem

    init {
        binding.layoutSetSeasonAvailabilityConstraintLayout.setOnClickListener {
            // Flips the flag on the shared item object itself. This holder does not restyle the
            // row, so its look changes only on the next bind.
            itemRef.isChecked = !itemRef.isChecked
            listener.onSelected(itemRef.isChecked, bindingAdapterPosition)
        }
    }

    fun bind(item : TrainingPlanNotStartedAvailabilityUIItem){
        itemRef = item
        setStyle()
        binding.layoutSetSeasonAvailabilityTitleTv.setText(itemRef.dayOfWeekTextResId)
        // Unchecked days show the hint resource, while checked days show hours and minutes filled
        // into the label resource.
        if(!itemRef.isChecked){
            binding.layoutSetSeasonAvailabilityTimeTv.setText(itemRef.hintHoursAndMinuetsResId)
        }else{
            val timeString = binding.root.context.getString(R.string.isa_disponibilita_filled_label, itemRef.trainingHours, itemRef.trainingMinutes)
            binding.layoutSetSeasonAvailabilityTimeTv.text = String.format(timeString)

        }
    }

    private fun setStyle(){

        if(itemRef.isChecked){
            binding.layoutSetSeasonAvailabilityCv.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.color_second_border))

        }else{
            binding.layoutSetSeasonAvailabilityCv.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.color_first_border))
        }
        binding.layoutSetSeasonAvailabilityCheckBox.isChecked = itemRef.isChecked
    }

    interface MSNStartedAvailabilityListener {
        fun onSelected(isChecked : Boolean, position: Int)
    }

}
