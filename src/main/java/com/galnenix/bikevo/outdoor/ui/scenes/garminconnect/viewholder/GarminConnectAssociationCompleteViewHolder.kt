/*
 * Shows the item that confirms a completed association. bind fills a button, a title and a
 * description from string resource ids held by the item. The click handler, set once in init,
 * forwards button taps to the listener, which is fixed at construction, so every rebind keeps the
 * same callback.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAssociationCompleteItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConnectAssociationCompleteViewHolder(
    val binding: LayoutGarminConnectAssociationCompleteItemBinding,
    val listener: GarminConnectAssociationCompleteListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The handler is attached once per holder, not in bind, so rebinding a recycled holder only
     * changes the labels.
     */
    init {
        binding.layoutGarminConnectAssociationCompleteBtn.setOnClickListener {
            listener.onGoToPreviousSessionCLicked()
        }
    }

    fun bind(item: GarminConnectItems.AssociationCompleteUIItem) {
        binding.layoutGarminConnectAssociationCompleteBtn.setText(item.uiitem.buttonConfirmTextResId)
        binding.layoutGarminConnectAssociationCompleteTitleTv.setText(item.uiitem.titleTextResId)
        binding.layoutGarminConnectAssociationCompleteDescriptionTv.setText(item.uiitem.descriptionTextResId)
    }

    interface GarminConnectAssociationCompleteListener {
        fun onGoToPreviousSessionCLicked()
    }
}
