/*
 * Binds the second free-training slide, showing four numeric values and one resource-backed label
 * from its UI item in the slide's text views.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutFreeTrainingSlide02Binding
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.uiitems.FreeTrainingSlide02UIItem

class FreeTrainingSlide02ViewHolder(val binding: LayoutFreeTrainingSlide02Binding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreeTrainingSlide02UIItem) {
        // Converting to String makes setText show the number itself, so 120 appears as "120"
        // instead of being resolved as a resource.
        binding.freeTrainingSlide02HeartTv.setText(item.valueHeartTextResId.toString())
        binding.freeTrainingSlide02SpeedTv.setText(item.valueSpeedTextResId.toString())
        binding.freeTrainingSlide02CadenceTv.setText(item.valueCadenceTextResId.toString())
        binding.freeTrainingSlide02PowerTv.setText(item.valuePowerTextResId.toString())
        // This value is passed as an Int, so setText resolves it as a string resource.
        binding.freeTrainingSlide02FlagTv.setText(item.valueStepTextFlagId)
    }

}
