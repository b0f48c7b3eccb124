/*
 * Shows one header row in a RecyclerView, built from an optional header item. With no header the
 * list is empty; otherwise it holds exactly one row bound to that item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.UserProfilingHeaderViewHolder

class UserProfilingHeaderAdapter(
    var header: UserProfilingHeaderUiItem? = null
) : RecyclerView.Adapter<UserProfilingHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserProfilingHeaderViewHolder {
        val binding = LayoutUserProfilingHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserProfilingHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserProfilingHeaderViewHolder, position: Int) {
        header?.let { holder.bind(it) }
    }

    /**
     * The row count is 0 or 1, depending on whether header is set. Assigning header does not
     * notify the RecyclerView, so the caller must signal the change for the row to appear or
     * disappear.
     */
    override fun getItemCount(): Int {
        return if (header == null) {
            0
        } else {
            1
        }
    }
}
