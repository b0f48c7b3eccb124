/*
 * Holds its list through ListAdapter, so callers hand over new lists with submitList. The differ
 * then works out the inserted, removed and moved rows instead of redrawing all of them.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingMessageItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.messages.TrainingMessageViewHolder

/**
 * Shows the message lines of a training step, one card a line, all with the same layout.
 */
class TrainingMessagesAdapter : ListAdapter<String, TrainingMessageViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingMessageViewHolder =
        TrainingMessageViewHolder(LayoutTrainingMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TrainingMessageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Both checks compare the text. A line whose text changes counts as removed and inserted
         * rather than changed, and two equal lines count as the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }
}
