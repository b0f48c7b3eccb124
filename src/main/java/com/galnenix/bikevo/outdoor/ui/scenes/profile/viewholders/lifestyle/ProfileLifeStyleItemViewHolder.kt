/*
 * Shows a lifestyle category row with a title and the currently selected value, and reports taps
 * on the whole row to a listener by the row's type. One click handler is registered at
 * construction and uses whichever item was bound most recently.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleListItemUiItem

class ProfileLifeStyleItemViewHolder(
    val binding: LayoutProfileLifestyleListItemBinding,
    private val lifestyleClickListener: ProfileLifeStyleClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ProfileLifeStyleClickListener {
        fun onLifeStyleCLicked(itemType: ProfileLifeStyleListItemType)
    }

    private lateinit var itemRef: ProfileLifeStyleListItemUiItem

    init {
        // The whole row is the tap target, and itemRef is read at click time so recycled holders
        // report their current type.
        binding.root.setOnClickListener {
            lifestyleClickListener.onLifeStyleCLicked(itemRef.lifeStyleListItemType)
        }
    }

    fun bind(item: ProfileLifeStyleListItemUiItem) {
        itemRef = item

        binding.profileLifeStyleTitleItemTv.setText(item.titleResId)
        // Assigned as plain text, unlike the title, which is resolved from a string resource id.
        binding.profileLifeStyleSelectedItemTv.text = item.selectedItem
    }
}
