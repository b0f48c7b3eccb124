/*
 * Shows a section title in the recap list, placed above the sensor rows and set from the item's
 * string resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapTitleSensorBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapTitleSensorViewHolder(
    val binding: LayoutCptestRecapTitleSensorBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinding overwrites the text, so recycled views carry nothing over.
     */
    fun bind(item: CpTestRecapUiItemType.TitleSensor){
        binding.cptestRecapTitleSensorTv.setText(item.titleResId)
    }
}
