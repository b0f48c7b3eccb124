/*
 * Renders a row with two buttons: one dissociates and one moves on to the next association. init
 * wires each button once to its own listener method. bind only swaps their labels from string
 * resource ids, so the actions stay the same whatever item is bound.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectDissociateButtonItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConnectDissociateButtonViewHolder(
    val binding: LayoutGarminConnectDissociateButtonItemBinding,
    val listener: GarminConnectDissociateButtonListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.garminConnectDissociateBtn.setOnClickListener {
            listener.onDissociateClicked()
        }

        binding.garminConnectNextBtn.setOnClickListener {
            listener.onNextAssociatedClicked()
        }
    }

    fun bind(item: GarminConnectItems.DissociateButtonUIItem) {
        // Both labels come from the same nested ui item, which holds one resource id for each
        // button.
        binding.garminConnectDissociateBtn.setText(item.uiitem.titleTextResId)
        binding.garminConnectNextBtn.setText(item.uiitem.titleTextNextResId)
    }

    interface GarminConnectDissociateButtonListener {
        fun onDissociateClicked()
        fun onNextAssociatedClicked()
    }
}
