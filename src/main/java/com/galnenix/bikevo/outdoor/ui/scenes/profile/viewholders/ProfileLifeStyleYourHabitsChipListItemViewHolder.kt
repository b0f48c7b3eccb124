/*
 * Renders one your-habits row as a title plus a chip group holding one chip per diet entry of the
 * bound item. Each bind empties the group and inflates new chips, so no chip carries over from an
 * earlier item. A chip click sends the diet's id value and the chip's checked state, read at click
 * time, to the listener. The item's own checked flags are not changed here.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleYourHabitsChipListItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleYourHabitsItems.YoutHabitsChipItemDietUiItem

class ProfileLifeStyleYourHabitsChipListItemViewHolder(
    private val binding: LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding,
    private val onChipSelected: OnProfileLifeStyleYourHabitsChipListItemOnChecked
) :
    RecyclerView.ViewHolder(binding.root) {
    interface OnProfileLifeStyleYourHabitsChipListItemOnChecked {
        fun onChipSelected(id: String, checked: Boolean)
    }

    private var itemRefDiets: YourHabitsChipListItemDietsUiItem? = null

    fun bind(itemDiets: YourHabitsChipListItemDietsUiItem) {
        itemRefDiets = itemDiets
        binding.profileLifeStyleYourHabitsChipListTitle.setText(itemDiets.titleResId)
        // Holders are recycled, so without this clear the chips of the previous item would stay in
        // front of the new ones. An empty list leaves only the title.
        binding.profileYourHabitsDietChipsGroup.removeAllViews()
        for (item in itemDiets.list) {
            addChips(item)
        }
    }

    private fun addChips(itemDiet: YoutHabitsChipItemDietUiItem) {
        val binding = LayoutProfileLifestyleYourHabitsChipListItemBinding.inflate(
            LayoutInflater.from(itemView.context)
        )

        binding.profileChipItem.let { profileChipItem ->
            profileChipItem.setText(itemDiet.titleResId)
            profileChipItem.isChecked = itemDiet.checked
            profileChipItem.setOnClickListener {
                onChipSelected.onChipSelected(
                    itemDiet.id.value,
                    profileChipItem.isChecked
                )
            }
            // Each chip gets a newly generated view id, so chips added over repeated binds never
            // share an id within the group.
            profileChipItem.id = ViewCompat.generateViewId()
            // The outer binding is named explicitly because the local inflated binding shadows it.
            this@ProfileLifeStyleYourHabitsChipListItemViewHolder.binding.profileYourHabitsDietChipsGroup.addView(
                profileChipItem
            )
        }
    }
}
