/*
 * Shows one editable field row for each entry of items in a RecyclerView and passes every row's
 * text edit up to the outer listener, tagged with that row's position. Rows are bound by index
 * straight from items. Because items is a public mutable var, whoever changes it must also notify
 * the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutRatingTestConfirmDataFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestConfirmDataUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.RTConfirmYourDataFieldViewHolder

class RTConfirmYourDataAdapter(private val listener: RTConfirmYourDataAdapterListener, var items: MutableList<RatingTestConfirmDataUiItem>): RecyclerView.Adapter<RTConfirmYourDataFieldViewHolder>(),
    RTConfirmYourDataFieldViewHolder.RTConfirmYourDataFieldViewHolderListener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RTConfirmYourDataFieldViewHolder {
        val binding = LayoutRatingTestConfirmDataFieldItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter itself is handed to each view holder as its listener, so edits reach
        // onTextChange below rather than going straight to the outer listener.
        return RTConfirmYourDataFieldViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: RTConfirmYourDataFieldViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Passes the position and text on unchanged; the position is whatever the view holder reports,
     * with no bounds check against items here.
     */
    override fun onTextChange(position: Int, text: String) {
        listener.onTextChange(position, text)
    }

    interface RTConfirmYourDataAdapterListener {
        fun onTextChange(position: Int, text: String)
    }
}
