/*
 * Fills a training row from its training's resource ids for time, description and icon. It takes
 * no listener, so the row only displays data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.loseweightprofile

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutLwpStandardTrainingItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.loseweightprofile.LWPStandardTrainingType

class LWPTrainingItemViewHolder(val binding: LayoutLwpStandardTrainingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Clearing matters because holders are reused: without it, a training with no time would keep
     * the previous row's time.
     */
    fun bind(item: LWPStandardTrainingType.TrainingItem) {
        // Time text is optional; when timeTextResId is null the time view is cleared.
        item.training.timeTextResId?.let { binding.lwpStandardTrainingTimeTv.setText(it) }
            ?: run { binding.lwpStandardTrainingTimeTv.text = null }
        binding.lwpStandardTrainingDescriptionTv.setText(item.training.descriptionTextResId)
        binding.lwpStandardTrainingIv.setImageResource(item.training.iconResId)
    }
}
