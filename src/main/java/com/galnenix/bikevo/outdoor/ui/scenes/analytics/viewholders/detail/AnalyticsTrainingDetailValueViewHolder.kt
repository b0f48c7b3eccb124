/*
 * Fills one value row of the training detail list with a value and a title, and can tint the whole
 * row with a colour.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailValueItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailValueUIItem

class AnalyticsTrainingDetailValueViewHolder(val binding: LayoutAnalyticsTrainingDetailValueItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once from the inflated layout, and each bind makes a fresh drawable from it, so a
     * tint set for an earlier item is not kept when the holder is reused. If the layout has no
     * background, this is null and bind clears the background.
     */
    private val defaultBackground = binding.root.background?.constantState

    fun bind(item: AnalyticsTrainingDetailValueUIItem) {
        with(binding) {
            layoutAnalyticsTrainingDetailValueTv.text = item.valueDetail
            layoutAnalyticsTrainingDetailTitleTv.setText(item.titleTextResId)
            // The root background is changed only when isBackground is true and a colour id is
            // present. Otherwise the row shows its default layout background.
            binding.root.background = defaultBackground?.newDrawable()
            if (item.isBackground) {
                item.backgroundColorResId?.let { backgroundColorResId ->
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            backgroundColorResId
                        )
                    )
                }
            }
        }
    }
}
