package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpHeaderBinding

/**
 * The form's title row. Its texts come from the layout, so it has nothing to bind.
 */
class SignUpHeaderViewHolder(
    val binding: LayoutSignUpHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
