/*
 * Shows an optional profile header as a list of zero or one rows in a RecyclerView.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.ProfileHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileHeaderViewHolder

class ProfileHeaderAdapter(
    var header: ProfileHeaderUIItem? = null
) : RecyclerView.Adapter<ProfileHeaderViewHolder>() {

    override fun getItemCount(): Int {
        // Assigning header does not notify the adapter. The count switches between 0 and 1 only
        // when RecyclerView next asks for it.
        return if(header == null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ProfileHeaderViewHolder(
            LayoutProfileHeaderItemBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProfileHeaderViewHolder, position: Int) {
        // The safe call skips binding if header has become null after the count was read.
        header?.let { holder.bind(it) }
    }
}
