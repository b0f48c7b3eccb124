package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.cptestrecap

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutCptestRecapSeparatorBinding

/**
 * The line between two parts of the test recap; it shows nothing of the item.
 */
class CpTestRecapSeparatorViewHolder(
    val binding: LayoutCptestRecapSeparatorBinding
) : RecyclerView.ViewHolder(binding.root)
