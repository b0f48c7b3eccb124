/*
 * Shows an alert row in a RecyclerView by putting the item's title text into the layout's single
 * text view; it keeps no state and sets no listeners.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineAlertItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineAlertUIItem

class ProfileEngineAlertViewHolder(val binding: LayoutProfileEngineAlertItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineAlertUIItem) {
        binding.layoutSetSeasonPeaksPeriodsAlertTv.setText(item.textTitleResId)
    }
}
