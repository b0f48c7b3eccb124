package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeCriticalPowerTest10DaysItemBinding

/**
 * Static card; its layout holds all of its content, so there is nothing to bind.
 */
class HomeCriticalPowerTest10DaysViewHolder(
    val binding: LayoutHomeCriticalPowerTest10DaysItemBinding
) : RecyclerView.ViewHolder(binding.root)
