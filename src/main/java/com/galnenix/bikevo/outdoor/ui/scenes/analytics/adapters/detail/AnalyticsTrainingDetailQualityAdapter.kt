/*
 * Lists quality entries for a training detail, one row per AnalyticsTrainingDetailQualityUIItem.
 * It uses a single layout, so it has no view type mapping and RecyclerView gives every row its
 * default type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailQualityItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.detail.AnalyticsTrainingDetailQualityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailQualityViewHolder

class AnalyticsTrainingDetailQualityAdapter(
    val items: MutableList<AnalyticsTrainingDetailQualityUIItem>
) : RecyclerView.Adapter<AnalyticsTrainingDetailQualityViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnalyticsTrainingDetailQualityViewHolder {
        // Every row gets the same holder, inflated against the parent without attaching so that
        // RecyclerView can add it.
        return AnalyticsTrainingDetailQualityViewHolder(
            LayoutAnalyticsTrainingDetailQualityItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Binds the entry at the same index in items. The list reference is fixed but its contents can
     * change, so edits need a notify call.
     */
    override fun onBindViewHolder(holder: AnalyticsTrainingDetailQualityViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
