/*
 * Fills a two-column value row. The left column gets a title, a power value and a unit; the right
 * column gets its own title, an FTP value and a unit.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineBottomValueGraphItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineBottomValuesGraphUIItem

class ProfileEngineBottomValueGraphViewModel(val binding: LayoutProfileEngineBottomValueGraphItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileEngineBottomValuesGraphUIItem) {
        binding.layoutProfileEngineMaxPowerTitleTv.setText(item.titleText)
        binding.layoutProfileEngineMaxPowerValueTv.setText(item.valueTextPower)
        binding.layoutProfileEngineMaxPowerUnitOfMeasureTv.setText(item.textUnitOfMeasurePower)

        binding.layoutProfileEngineFTPTitleTv.setText(item.titleTextRight)
        binding.layoutProfileEngineFTPValueTv.setText(item.valueTextFTP)
        // The right-hand unit reads textUnitOfMeasurePower, the same field as the left one, so
        // both columns always show the same unit.
        binding.layoutProfileFTPUnitOfMeasureTv.setText(item.textUnitOfMeasurePower)
    }
}
