package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeExpiredTrialItemBinding

/**
 * Static card; its layout holds all of its content, so there is nothing to bind.
 */
class HomeExpiredTrialViewHolder(
    val binding: LayoutHomeExpiredTrialItemBinding
) : RecyclerView.ViewHolder(binding.root)
