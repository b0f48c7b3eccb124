/*
 * Shows an alert row in the critical-power test recap list by writing the item's string resource
 * into its text view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapAlertBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapAlertViewHolder(
    val binding: LayoutCptestRecapAlertBinding
)  : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaces the text on every bind, so a recycled view keeps nothing from its previous item.
     */
    fun bind(item: CpTestRecapUiItemType.Alert){
        binding.cptestRecapAlertTv.setText(item.descriptionResId)
    }
}
