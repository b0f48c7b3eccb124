/*
 * Shows the fifth onboarding slide by loading the item's drawable resource into its ImageView; the
 * image is replaced on every bind, so recycled holders hold no earlier picture.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide05ItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType

class OnBoardingSlide05ViewHolder(val binding: LayoutOnBoardingSlide05ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OnBoardingItemType.Slide05UiItem) {
        binding.onBoardingSlide05IV.setImageResource(item.imageResId)
    }
}
