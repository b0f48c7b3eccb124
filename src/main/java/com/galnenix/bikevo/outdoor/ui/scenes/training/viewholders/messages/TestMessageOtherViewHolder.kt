/*
 * Holds one critical-test row of the other message layout and puts the given string into its
 * single text view each time bind runs.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.messages

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCriticalTestOtherMessageItemBinding

class TestMessageOtherViewHolder(
    val binding: LayoutCriticalTestOtherMessageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        with(binding) {
            criticalTestOtherMessageTv.text = text
        }
    }
}
