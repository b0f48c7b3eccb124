/*
 * Shows the main title row in the recap list and sets it from the item's string resource on every
 * bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapTitleBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapTitleViewHolder(
    val binding: LayoutCptestRecapTitleBinding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinding overwrites the text, so recycled views carry nothing over.
     */
    fun bind(item: CpTestRecapUiItemType.Title){
        binding.cptestRecapTitleTv.setText(item.titleResId)
    }
}
