/*
 * Binds a row whose button, title and description texts come from string resources and whose date
 * line places a formatted start and end date into a resource string. Button clicks go straight to
 * the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAllSessionAssociatedItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

class GarminConnectAllSessionAssociatedViewHolder(
    val binding: LayoutGarminConnectAllSessionAssociatedItemBinding,
    val listener : GarminConnectAllSessionAssociatedListener
) : RecyclerView.ViewHolder(binding.root) {

    interface GarminConnectAllSessionAssociatedListener {
        fun onConfirmAssociationsClicked()
    }

    /**
     * The click handler is set once per holder, not on each bind, and passes no item data, so the
     * listener has to know on its own what is being confirmed.
     */
    init {
        binding.layoutGarminConnectAllSessionAssociatedBtn.setOnClickListener {
            listener.onConfirmAssociationsClicked()
        }
    }

    fun bind(item : GarminConnectItems.AllSessionAssociatedUIItem){

        binding.layoutGarminConnectAllSessionAssociatedBtn.setText(item.uiitem.buttonConfirmTextResId)
        // Both dates use the dd/MM/yyyy pattern and fill, in order, the two arguments of the
        // dateString resource.
        binding.layoutGarminConnectAllSessionAssociatedDateTv.text = binding.root.context.getString(item.uiitem.dateString,
            DateUtils.formatDate(item.uiitem.startingDate, "dd/MM/yyyy"), DateUtils.formatDate(item.uiitem.endingDate, "dd/MM/yyyy"))
        binding.layoutGarminConnectAllSessionAssociatedTitleTv.setText(item.uiitem.titleTextResId)
        binding.layoutGarminConnectAllSessionAssociatedDescriptionTv.setText(item.uiitem.descriptionTextResId)

    }
}
