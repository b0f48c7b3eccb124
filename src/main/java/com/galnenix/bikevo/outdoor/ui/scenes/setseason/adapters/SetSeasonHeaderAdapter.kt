/*
 * Shows at most one header row in a RecyclerView, backed by a nullable SetSeasonHeaderUIItem.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.SetSeasonHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.SetSeasonHeaderViewHolder

/**
 * Assigning header does not notify the RecyclerView, so the owner must call a notify method after
 * setting or clearing it, because getItemCount switches between 0 and 1.
 */
class SetSeasonHeaderAdapter(var header: SetSeasonHeaderUIItem? = null) :
    RecyclerView.Adapter<SetSeasonHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetSeasonHeaderViewHolder {
        return SetSeasonHeaderViewHolder(
            LayoutSetSeasonHeaderItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SetSeasonHeaderViewHolder, position: Int) {
        // Skips binding when header is null, which leaves the holder showing its previous content.
        header?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return if (header == null) 0 else 1
    }
}
