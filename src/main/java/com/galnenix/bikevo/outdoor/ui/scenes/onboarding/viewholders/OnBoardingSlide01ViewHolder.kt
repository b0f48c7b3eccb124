/*
 * Binds the first onboarding slide's text resource into its TextView when the item supplies one.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutOnBoardingSlide01ItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType

class OnBoardingSlide01ViewHolder(val binding: LayoutOnBoardingSlide01ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OnBoardingItemType.Slide01UiItem) {
        // A null textResId skips setText, so the TextView keeps whatever text it already shows.
        item.textResId?.let { textResId ->
                binding.onBoardingSlide01TV.setText(textResId)
        }
    }
}
