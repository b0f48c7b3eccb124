/*
 * Binds one training row of the not-uploaded list: the title and dates are set as ready-made
 * strings from the item, while the mode label is looked up from a string resource id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.notuploaded

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsNotUploadedItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded.AnalyticsNotUploadedTrainingUIItem

internal class AnalyticsNotUploadedTrainingViewHolder(val binding: LayoutAnalyticsNotUploadedItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnalyticsNotUploadedTrainingUIItem) {
        with(binding) {
            layoutAnalyticsPastTrainingTitleTv.text = item.titleTextString
            layoutAnalyticsPastTrainingDateTv.text = item.datesTextString
            layoutAnalyticsPastTrainingModeTv.setText(item.modeTextResId)
        }
    }
}
