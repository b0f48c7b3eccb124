/*
 * Shows a list of message strings, giving the item at position 0 its own layout and every later
 * item a second layout. getItemViewType picks type 0 or 1 from the position alone,
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder hands the string to
 * whichever of the two holders it receives. Items are compared by plain string equality when a new
 * list is submitted.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCriticalTestFirstMessageItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutCriticalTestOtherMessageItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.messages.TestMessageFirstViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.messages.TestMessageOtherViewHolder

class TestMessagesAdapter : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Type 0 is produced only for position 0, so only the first message gets the first-message
        // layout.
        return if (viewType == 0) {
            TestMessageFirstViewHolder(LayoutCriticalTestFirstMessageItemBinding.inflate(layoutInflater, parent, false))
        } else {
            TestMessageOtherViewHolder(LayoutCriticalTestOtherMessageItemBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TestMessageFirstViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is TestMessageOtherViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * For example, a list of three messages yields types 0, 1 and 1.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {

            // A string is its own identity, so an edited message counts as a different item and
            // shows as a removal plus an insertion rather than an in-place change.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
