/*
 * Shows the light-styled button row of the critical-power test recap, labelled from the item's
 * string resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapButtonLigthBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapButtonLightViewHolder(
    val binding: LayoutCptestRecapButtonLigthBinding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the label is set here; the click handling lives outside this holder.
     */
    fun bind(item: CpTestRecapUiItemType.ButtonLight){
        binding.cptestRecapButtonLightBtn.setText(item.textResId)
    }
}
