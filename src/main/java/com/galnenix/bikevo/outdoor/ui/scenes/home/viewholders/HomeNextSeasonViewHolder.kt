/*
 * Fills the next-season card with the title, description and button label resources from a
 * HomeRatingSetNewSeasonUiItems. Button taps call onHomeNextSeasonItemClick. The holder keeps no
 * reference to the item because the callback sends no item data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeNextSessionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems

class HomeNextSeasonViewHolder(
    val binding : LayoutHomeNextSessionItemBinding,
    val listener : HomeNextSeasonViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    init{
        binding.layoutHomeNextSessionBtn.setOnClickListener{ listener.onHomeNextSeasonItemClick() }
    }

    fun bind(item : HomeUiItems.HomeRatingSetNewSeasonUiItems){
        // setText takes resource ids here, so the three fields must be valid string resources;
        // none of them is checked for null.
        binding.layoutHomeNextSessionTitleTv.setText(item.titleResId)
        binding.layoutHomeNextSessionDescriptionTv.setText(item.descriptionResId)
        binding.layoutHomeNextSessionBtn.setText(item.buttonResId)
    }

    interface HomeNextSeasonViewHolderListener{
        fun onHomeNextSeasonItemClick()
    }

}
