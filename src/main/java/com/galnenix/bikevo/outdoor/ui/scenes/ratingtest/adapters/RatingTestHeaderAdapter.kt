/*
 * Holds at most one header row: a null header makes the list empty, otherwise a single row is
 * bound to the header.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.RatingTestHeaderViewHolder

class RatingTestHeaderAdapter(var header: RatingTestHeaderUiItem? = null) : RecyclerView.Adapter<RatingTestHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingTestHeaderViewHolder {
        val binding = LayoutRatingTestHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatingTestHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingTestHeaderViewHolder, position: Int) {

        // getItemCount already reports no rows for a null header, so this check only matters if
        // header is cleared without notifying the adapter.
        header?.let {
            holder.bind(it)
        }
    }

    /**
     * Assigning header does not notify the RecyclerView here; the caller must trigger a notify for
     * the row to appear or vanish.
     */
    override fun getItemCount(): Int {
        return if (header == null) 0 else 1
    }
}
