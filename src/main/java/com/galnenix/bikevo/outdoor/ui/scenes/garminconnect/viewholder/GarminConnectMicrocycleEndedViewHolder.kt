/*
 * Fills the card shown when a microcycle has ended. bind sets a confirm button, a title and a
 * description from string resource ids, and a date from an already formatted string. The button's
 * click listener, fixed in init, reports taps as a request for the next workout.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectMicrocycleEndendBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConnectMicrocycleEndedViewHolder(
    val binding: LayoutGarminConnectMicrocycleEndendBinding,
    val listener: GarminConnectMicrocycleEndedListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.layoutGarminConnectMicrocycleEndedButton.setOnClickListener {
            listener.onNextWorkoutClicked()
        }
    }

    fun bind(item: GarminConnectItems.MicrocycleEndedUIItem) {
        binding.layoutGarminConnectMicrocycleEndedButton.setText(item.uiitem.buttonConfirmTextResId)
        // dateString is plain text, not a resource id, so it is assigned to text instead of being
        // passed to setText(Int).
        binding.layoutGarminConnectMicrocycleEndedDateTv.text = item.uiitem.dateString
        binding.layoutGarminConnectMicrocycleEndedTitleTv.setText(item.uiitem.titleTextResId)
        binding.layoutGarminConnectMicrocycleEndedDescriptionTv.setText(item.uiitem.descriptionTextResId)
    }

    interface GarminConnectMicrocycleEndedListener {
        fun onNextWorkoutClicked()
    }
}
