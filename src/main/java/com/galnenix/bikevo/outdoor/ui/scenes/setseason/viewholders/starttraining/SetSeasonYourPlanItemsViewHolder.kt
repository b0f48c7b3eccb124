/*
 * Binds one row of the plan summary: an icon, a title and a description. The title comes from
 * either a literal string or a resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonYourPlanRowItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.starttraining.SetSeasonYourPlanItemUIItem

class SetSeasonYourPlanItemsViewHolder(
    val binding: LayoutSetSeasonYourPlanRowItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SetSeasonYourPlanItemUIItem) {
        binding.layoutSetSeasonYourPlanIv.setImageResource(item.iconResId)
        // A literal title wins unless it is null, empty or only whitespace. For example, "  "
        // falls back to titleDataTextResId.
        if (item.titleDataStringText.isNullOrBlank()) {
            binding.layoutSetSeasonYourPlanDataTitleTv.setText(item.titleDataTextResId)
        } else {
            binding.layoutSetSeasonYourPlanDataTitleTv.text = item.titleDataStringText
        }
        binding.layoutSetSeasonYourPlanDescriptionTv.setText(item.descriptionTextResId)
    }
}
