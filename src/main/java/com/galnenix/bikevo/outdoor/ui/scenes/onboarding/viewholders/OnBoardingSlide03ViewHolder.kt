/*
 * Shows the third onboarding slide by putting the item's drawable resource into its ImageView;
 * every bind sets the image again, so reused holders never keep an old one.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide03ItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType

class OnBoardingSlide03ViewHolder(val binding: LayoutOnBoardingSlide03ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OnBoardingItemType.Slide03UiItem) {
        binding.onBoardingSlide03IV.setImageResource(item.imageResId)
    }
}
