/*
 * Renders a mixed list of header and valuation-test content rows from one list of sealed
 * QualityProfilingValutationTest entries. getItemViewType maps each entry to 0 or 1,
 * onCreateViewHolder turns that number into a header or content holder, and onBindViewHolder
 * checks both the holder class and the entry subtype before binding. Headers are bound with only
 * their header field, while content entries are bound whole.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutQpValutationTestContentItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingValutationTest
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.UserProfilingHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPValutationTestContentViewHolder

/**
 * getItemViewType and onBindViewHolder both index items by position, so the list must match what
 * the adapter last reported to RecyclerView.
 */
class QPValutationTestAdapter(val items: MutableList<QualityProfilingValutationTest> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // viewType identifies the sealed subtype (see getItemViewType), so it picks the layout.
        // The when covers both sealed subtypes.
        return when (viewType) {
            // Type 0 (Header) uses the shared user profiling header layout; any other number falls
            // through to the content layout.
            0 -> {
                val binding =
                    LayoutUserProfilingHeaderItemBinding.inflate(inflater, parent, false)
                UserProfilingHeaderViewHolder(binding)
            }
            else -> {
                val binding =
                    LayoutQpValutationTestContentItemBinding.inflate(inflater, parent, false)
                QPValutationTestContentViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // If holder type and entry subtype disagree, for example a header holder at a Content
        // position, the row is left unbound instead of failing on a wrong cast.
        when (holder) {
            is UserProfilingHeaderViewHolder -> {
                if (items[position] is QualityProfilingValutationTest.Header) {
                    holder.bind((items[position] as QualityProfilingValutationTest.Header).header)
                }
            }
            is QPValutationTestContentViewHolder -> {
                if (items[position] is QualityProfilingValutationTest.Content) {
                    holder.bind(items[position] as QualityProfilingValutationTest.Content)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Each sealed subtype gets its own view type so onCreateViewHolder can pick the layout
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is QualityProfilingValutationTest.Header -> 0
            is QualityProfilingValutationTest.Content -> 1
        }
    }
}
