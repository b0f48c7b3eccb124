/*
 * Holds one training message row for a RecyclerView; bind replaces the text of its single text
 * view with the given string.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.messages

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingMessageItemBinding

class TrainingMessageViewHolder(
    val binding: LayoutTrainingMessageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        with(binding) {
            criticalTrainingMessageTv.text = text
        }
    }
}
