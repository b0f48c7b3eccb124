/*
 * Shows the outlined button row of the critical-power test recap and labels it from the item's
 * text resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapButtonOutlinedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapButtonOutlinedViewHolder(
    val binding: LayoutCptestRecapButtonOutlinedBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the label is set here; the click handling lives outside this holder.
     */
    fun bind(item: CpTestRecapUiItemType.ButtonOutlined){
        binding.cptestRecapButtonOutlinedBtn.setText(item.textResId)
    }
}
