/*
 * Shows a section title row in the past-training list by setting one string resource into its
 * single text view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.pasttraining

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnaliticsPastTrainingTitlePastSessionItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPastTrainingTitleUIItem

@SuppressLint("SetTextI18n")
class AnalyticsPastTrainingViewHolder(
    val binding: LayoutAnaliticsPastTrainingTitlePastSessionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AnalyticsPastTrainingTitleUIItem) {
        // titleResId goes to the resource overload of setText, so it must be a valid string
        // resource id.
        binding.fragmentAnalyticsPastTrainingTitleTv.setText(item.titleResId)
    }
}
