/*
 * Shows or hides the icon in an engine settings row according to the item's isVisible flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineSettingsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSettingsUIItem

class ProfileEngineSettingsViewModel(val binding: LayoutProfileEngineSettingsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineSettingsUIItem) {
        // GONE removes the icon from layout entirely, and setting both branches resets a recycled
        // holder that was last bound with the opposite flag.
        if(item.isVisible) {
            binding.layoutProfileEngineIconItem.visibility = View.VISIBLE
        } else {
            binding.layoutProfileEngineIconItem.visibility = View.GONE
        }
    }
}
