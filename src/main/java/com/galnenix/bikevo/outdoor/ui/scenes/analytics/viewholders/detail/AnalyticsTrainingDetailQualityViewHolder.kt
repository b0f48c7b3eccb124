/*
 * Binds one quality entry of the nested list inside the training detail header: a name and a
 * colour swatch.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailQualityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailQualityUIItem

class AnalyticsTrainingDetailQualityViewHolder(val binding: LayoutAnalyticsTrainingDetailQualityItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnalyticsTrainingDetailQualityUIItem) {
        with(binding) {
            layoutAnalyticsTrainingDetailNameTv.text = item.titleTextResId
            // item.color is a colour resource id, resolved against the root view's context before
            // it becomes the image view's background.
            layoutAnalyticsTrainingDetailIv.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    item.color
                )
            )
        }
    }
}
