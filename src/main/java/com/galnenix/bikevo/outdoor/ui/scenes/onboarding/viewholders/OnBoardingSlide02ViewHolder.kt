/*
 * Shows the second onboarding slide by setting the item's drawable resource on the slide's
 * ImageView; each bind replaces the image, so a recycled holder shows no stale picture.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide02ItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType

class OnBoardingSlide02ViewHolder(val binding: LayoutOnBoardingSlide02ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OnBoardingItemType.Slide02UiItem) {
        binding.onBoardingSlide02IV.setImageResource(item.imageResId)
    }
}
