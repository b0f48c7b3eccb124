/*
 * Shows a detail row in a RecyclerView by writing the item's title text into one text view;
 * nothing is stored between binds and no listeners are attached.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineDetailDataItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineDetailsDataUIItem

class ProfileEngineDetailDataViewHolder(val binding: LayoutProfileEngineDetailDataItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineDetailsDataUIItem) {
        binding.layoutProfileEngineDetailDataItemTv.setText(item.textTitleResId)
    }
}
