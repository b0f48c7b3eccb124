/*
 * Holds one first critical-test message row for a RecyclerView and writes the given string into
 * its single text view on each bind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.messages

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCriticalTestFirstMessageItemBinding

class TestMessageFirstViewHolder(
    val binding: LayoutCriticalTestFirstMessageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        with(binding) {
            criticalTestFirstMessageTv.text = text
        }
    }
}
