/*
 * Shows the header row of a season-setup list: bind copies the item's title and description string
 * resources into the row's two text views.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem

class SetSeasonHeaderViewHolder(
    val binding: LayoutSetSeasonHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonHeaderUIItem) {
        binding.layoutSetSeasonHeaderTitleTv.setText(item.titleTextResId)
        binding.layoutSetSeasonHeaderDescriptionTitleTv.setText(item.descriptionTextResId)
    }
}
