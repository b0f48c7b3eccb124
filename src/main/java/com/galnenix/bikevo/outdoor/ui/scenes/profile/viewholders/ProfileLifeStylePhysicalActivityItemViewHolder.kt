/*
 * Shows one selectable physical-activity row as a card with a checkbox, where tapping the card
 * toggles the choice and reports it. bind stores the item, sets its title and calls setCheck,
 * which copies the item's checked flag onto the checkbox and picks the card border color. A click
 * flips the checkbox, writes the new state back into the stored item, redraws through setCheck and
 * then passes the item's type to the listener. bind must run before the card can be clicked,
 * because the click handler reads itemRef.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestylePhysicalActivityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStylePhysicalActivityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStylePhysicalActivityItems.PhysicalActivityUiItem

class ProfileLifeStylePhysicalActivityItemViewHolder(
    private val binding: LayoutProfileLifestylePhysicalActivityItemBinding,
    private val onCheckedChangeListener: OnPhysicalActivityItemCheckedListener,
) : RecyclerView.ViewHolder(binding.root) {
    interface OnPhysicalActivityItemCheckedListener {
        fun onCheckedChanged(
            itemType: ProfileLifeStylePhysicalActivityItemType
        )
    }

    private lateinit var itemRef: PhysicalActivityUiItem

    init {
        binding.layoutSetSeasonRacesCv.setOnClickListener {
            binding.profileLifestylePhysicalActivityCheckBox.isChecked =
                !binding.profileLifestylePhysicalActivityCheckBox.isChecked
            // The toggle is written into the bound item itself, so a later bind of the same item
            // shows the same state.
            itemRef.checked = binding.profileLifestylePhysicalActivityCheckBox.isChecked
            setCheck()
            onCheckedChangeListener.onCheckedChanged(itemRef.type)
        }
    }

    fun bind(item: PhysicalActivityUiItem) {
        itemRef = item
        binding.profileLifestylePhysicalActivityTextView.setText(item.titleResId)
        setCheck()
    }

    /**
     * The item, not the checkbox, decides the state: checked rows get the second border color,
     * unchecked ones the third.
     */
    private fun setCheck() {
        binding.profileLifestylePhysicalActivityCheckBox.isChecked = itemRef.checked
        if (binding.profileLifestylePhysicalActivityCheckBox.isChecked) {
            binding.layoutSetSeasonRacesCv.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.color_second_border)
        } else {
            binding.layoutSetSeasonRacesCv.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.color_third_border)
        }
    }
}
