/*
 * Binds a pair of choice buttons, associate and not associate. Each one forwards a single click to
 * the listener until the row is bound again.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAssociateGroupItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConnectAssociateGroupViewHolder(
    val binding : LayoutGarminConnectAssociateGroupItemBinding,
    val listener: GarminConnectAssociateGroupListener
) : RecyclerView.ViewHolder(binding.root) {

    interface GarminConnectAssociateGroupListener {
        fun onAssociateClicked()
        fun onNoAssociateClicked()
    }

    init {
        // Each button disables only itself when clicked, so repeated taps on it cannot call the
        // listener twice, but the other button stays active.
        binding.garminConnectAssociateBtn.setOnClickListener{ it.isEnabled = false ; listener.onAssociateClicked() }
        binding.garminConnectNoAssociateBtn.setOnClickListener{ it.isEnabled = false ; listener.onNoAssociateClicked() }
    }

    fun bind(item : GarminConnectItems.AssociateGroupUIItem){
        // Re-enables both buttons because a recycled holder may still be disabled from a click
        // made on an earlier item.
        binding.garminConnectAssociateBtn.isEnabled = true
        binding.garminConnectNoAssociateBtn.isEnabled = true

        binding.garminConnectNoAssociateBtn.setText(item.uiitem.titleNoAssociateTextResId)
        binding.garminConnectAssociateBtn.setText(item.uiitem.titleAssociateTextResId)
    }
}
