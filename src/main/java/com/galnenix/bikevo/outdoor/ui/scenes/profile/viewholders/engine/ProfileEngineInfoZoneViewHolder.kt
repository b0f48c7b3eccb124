/*
 * Fills an info zone row by writing the item's title and value into two separate text views; the
 * holder keeps no state and adds no listeners.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineInfoZoneItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineInfoZoneUIItem

class ProfileEngineInfoZoneViewHolder(val binding: LayoutProfileEngineInfoZoneItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineInfoZoneUIItem) {
        binding.layoutProfileEngineInfoZoneItemTextTv.setText(item.textTitle)
        binding.layoutProfileEngineInfoZoneItemValueTv.setText(item.valueText)
    }
}
