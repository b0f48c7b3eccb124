/*
 * Renders a single button whose label comes from a string resource id in the bound item. Taps,
 * wired once in init, reach the listener the same way whichever item is bound.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWikiButtonItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConnectWikiButtonViewHolder(
    val binding: LayoutGarminConnectWikiButtonItemBinding,
    val listener: GarminConnectWikiButtonListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.garminConnectWikiBtn.setOnClickListener {
            listener.onWikiClicked()
        }
    }

    fun bind(item: GarminConnectItems.WikiButtonUIItem) {
        binding.garminConnectWikiBtn.setText(item.uiitem.titleTextResId)
    }

    interface GarminConnectWikiButtonListener {
        fun onWikiClicked()
    }
}
