/*
 * Shows a description paragraph in the critical-power test recap list and writes the item's string
 * resource into its text view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapDescriptionBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapDescriptionViewHolder(
    val binding: LayoutCptestRecapDescriptionBinding
) : RecyclerView.ViewHolder(binding.root)  {

    /**
     * Rebinding overwrites the text, so recycled views carry nothing over.
     */
    fun bind(item: CpTestRecapUiItemType.Description){
        binding.cptestRecapDescriptionTv.setText(item.descriptionResId)
    }
}
