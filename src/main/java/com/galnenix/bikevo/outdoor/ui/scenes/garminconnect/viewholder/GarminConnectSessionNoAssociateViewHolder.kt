/*
 * Shows the prompt for a session that has no association yet. It has one button to associate here
 * and one to continue to the next association. init ties each button once to its listener method.
 * bind sets both button labels, a title, a description and a change-of-mind text, all from string
 * resource ids carried by the item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectNoAssociateItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

class GarminConnectSessionNoAssociateViewHolder(
    val binding: LayoutGarminConnectNoAssociateItemBinding,
    val listener: GarminConnectSessionNoAssociateListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.layoutGarminConnectAssociateHereBtn.setOnClickListener {
            listener.onAssociateHereClicked()
        }

        binding.layoutGarminConnectAssociateNextBtn.setOnClickListener {
            listener.onNextAssociatedClicked()
        }
    }

    /**
     * Every text view is set on each bind, so a recycled holder never keeps the previous item's
     * labels.
     */
    fun bind(item: GarminConnectItems.SessionNoAssociateUIItem) {
        binding.layoutGarminConnectAssociateNextBtn.setText(item.uiitem.continueAssociateTextResId)
        binding.layoutGarminConnectAssociateHereBtn.setText(item.uiitem.associateHereButtonTextResId)
        binding.layoutGarminConnectNoAssociateTitleTv.setText(item.uiitem.titleTextResId)
        binding.layoutGarminConnectNoAssociateDescriptionTv.setText(item.uiitem.descriptionTextResId)
        binding.layoutGarminConnectNoAssociateChangeIdeaTv.setText(item.uiitem.changeIdeaTextResId)
    }

    interface GarminConnectSessionNoAssociateListener {
        fun onAssociateHereClicked()
        fun onNextAssociatedClicked()
    }
}
