package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingHeaderItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem

class UserProfilingHeaderViewHolder(val binding: LayoutUserProfilingHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserProfilingHeaderUiItem) {
        binding.lwpYourHeaderTagTv.setText(item.tagTextResId)
        binding.lwpYourHeaderTitleTv.setText(item.titleTextResId)
        // When descriptionTextResId is null the text is cleared, so a reused holder does not keep
        // whatever it showed before.
        item.descriptionTextResId?.let {
            binding.lwpYourDescriptionTitleTv.setText(it)
        } ?: binding.lwpYourDescriptionTitleTv.setText("")
    }
}
