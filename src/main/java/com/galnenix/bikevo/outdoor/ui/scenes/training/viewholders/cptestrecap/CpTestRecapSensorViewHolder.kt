/*
 * Shows one sensor line of the recap as an icon plus the value followed by its unit text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapSensorBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType

class CpTestRecapSensorViewHolder(
    val binding: LayoutCptestRecapSensorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CpTestRecapUiItemType.Sensor){
        val unitMeasure = binding.root.context.getString(item.unitResId)
        // Joins the value and unit with one space; for example, a valueSensor of "120" and a unit
        // text of "bpm" give "120 bpm".
        val description = item.valueSensor + " $unitMeasure"
        binding.cptestRecapSensorDescriptionTv.setText(description)
        binding.cptestRecapSensorIconIv.setImageResource(item.iconResId)
    }
}
