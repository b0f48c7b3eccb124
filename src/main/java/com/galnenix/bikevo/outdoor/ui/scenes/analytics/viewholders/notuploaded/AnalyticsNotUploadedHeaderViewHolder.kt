/*
 * Binds the header row of the not-uploaded trainings list, setting only its title from the item's
 * string resource id. Each bind replaces the title, so a reused holder keeps no earlier text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.notuploaded

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsNotUploadedHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded.AnalyticsNotUploadedHeaderUIItem

internal class AnalyticsNotUploadedHeaderViewHolder(val binding: LayoutAnalyticsNotUploadedHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnalyticsNotUploadedHeaderUIItem) {
        with(binding) {
            layoutAnalyticsNotUploadedFragmentTitleTv.setText(item.titleTextResId)
        }
    }
}
