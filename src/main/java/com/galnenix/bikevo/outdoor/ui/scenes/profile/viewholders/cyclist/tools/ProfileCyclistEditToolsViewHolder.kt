/*
 * Binds one editable tool row in a RecyclerView, showing a title and an icon and reporting taps by
 * position. The click listener is set once in init, so a recycled holder keeps it and bind only
 * refreshes the views.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistEditToolItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools.ProfileCyclistEditToolsUIItem

class ProfileCyclistEditToolsViewHolder(
    val binding: LayoutProfileCyclistEditToolItemBinding,
    val listener: ProfileCyclistEditToolsListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens, so it matches the current row. It is
        // RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter, and that value
        // is passed on unchanged.
        binding.root.setOnClickListener {
            listener.onClickEdit(this.bindingAdapterPosition)
        }
    }

    fun bind(item: ProfileCyclistEditToolsUIItem) {
        if (item.contentTitleTextString.isNullOrEmpty())
            binding.layoutProfileCyclistEditToolTitleTv.setText(item.titleTextResId)
        else
            binding.layoutProfileCyclistEditToolTitleTv.setText(item.contentTitleTextString)

        binding.layoutProfileCyclistEditToolIconIv.setImageDrawable(
            ContextCompat.getDrawable(binding.root.context, item.iconResId)
        )

    }

    interface ProfileCyclistEditToolsListener {
        fun onClickEdit(position: Int)

    }
}
