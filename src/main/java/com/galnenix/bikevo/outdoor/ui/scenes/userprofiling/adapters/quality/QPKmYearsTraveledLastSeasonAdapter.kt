/*
 * Shows all last-season distance chips in one container row and stretches that row to fill the
 * height left below it in the RecyclerView. The adapter keeps a reference to its RecyclerView on
 * attach. After layout it measures the gap under the row and adds that gap to the row's height.
 * Binding hands the full item list and the owner's chip listener to the container view holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRecyclerViewContainerGroupBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPKmTraveledLastSeasonContainerViewHolder

class QPKmYearsTraveledLastSeasonAdapter(
    var items: MutableList<QPKmTraveledLastSeasonChipUIItem> = arrayListOf(),
    val listener: QPKmYearsTraveledLastSeasonChipAdapter.QPKmYearsTraveledLastSeasonChipAdapterListener
) :
    RecyclerView.Adapter<QPKmTraveledLastSeasonContainerViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; the deferred height code below reads it, so attach must
     * happen before that code runs.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QPKmTraveledLastSeasonContainerViewHolder {
        val binding = LayoutRecyclerViewContainerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = QPKmTraveledLastSeasonContainerViewHolder(binding, listener)

        // Once laid out, stretch the container to fill the remaining height of the RecyclerView
        parent.post {
            // The two nested posts put off measuring until after the pending layout passes, when
            // bottom and height hold real values instead of zero.
            binding.root.post {
                // For example, an 800 px RecyclerView with a 500 px row at the top gives a gap of
                // 300, so the row grows to 800 px. A zero or negative gap leaves the row as it is.
                val fillHeight = (recyclerView.height - holder.itemView.bottom)
                if( fillHeight > 0) {
                    binding.root.layoutParams.height =
                        holder.itemView.height + fillHeight
                    binding.root.requestLayout()
                    // Visibility is set only in this branch, so with no gap it stays as inflated.
                    binding.root.visibility = View.VISIBLE
                }
            }
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: QPKmTraveledLastSeasonContainerViewHolder,
        position: Int
    ) {
        // position is ignored because the one row binds the whole list.
        holder.bind(items)
    }

    /**
     * There is one row while any chip exists and none when the list is empty.
     */
    override fun getItemCount() = when {
        items.isNotEmpty() -> 1
        else -> 0
    }
}
