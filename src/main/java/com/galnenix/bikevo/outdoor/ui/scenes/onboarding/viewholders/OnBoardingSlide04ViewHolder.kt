/*
 * Shows the fourth onboarding slide by setting the item's drawable on the slide's ImageView; since
 * each bind overwrites the image, a recycled holder always displays the current item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide04ItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType

class OnBoardingSlide04ViewHolder(val binding: LayoutOnBoardingSlide04ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OnBoardingItemType.Slide04UiItem) {
        binding.onBoardingSlide04IV.setImageResource(item.imageResId)
    }
}
