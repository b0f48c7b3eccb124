/*
 * Binds a goal card item into a list row and reports taps on the row to a listener. bind stores
 * the item and styles the card from its isSelected flag. The click handler set up in init reads
 * that stored item, so bind must run before any tap. The holder never changes the selection
 * itself; it passes the inverted state to the listener, which decides what happens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders

import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingYourGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingYourGoalCardUiItem

class UserProfilingYourMainGoalCardViewHolder(
    val binding: LayoutUserProfilingYourGoalItemBinding, val listener: LWPYourMainGoalCardInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException, so clicks depend on bind having run.
     */
    lateinit var card: UserProfilingYourGoalCardUiItem

    init {
        // Registered once per holder instead of in bind, so a recycled holder keeps a single
        // listener. It passes the requested new state, so a selected card reports false.
        binding.root.setOnClickListener {
            listener.onCardClick(card, !card.isSelected)
        }
    }

    fun bind(item: UserProfilingYourGoalCardUiItem) {
        card = item
        binding.lwpYourMainGoalIw.setImageResource(item.iconResId)
        binding.lwpYourMainGoalTitleTv.setText(item.titleTextResId)
        binding.lwpYourMainGoalDescriptionTv.setText(item.descriptionTextResId)

        // Selected cards use the second background and first-text colors, and the icon is tinted
        // with the first background color, inverting the unselected look. SRC_ATOP keeps the
        // icon's shape and replaces only its color.
        if (item.isSelected) {
            binding.lwpYourMainGoalContainerCl.setBackgroundResource(R.color.color_second_background)
            binding.lwpYourMainGoalTitleTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_first_text
                )
            )
            binding.lwpYourMainGoalDescriptionTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_first_text
                )
            )
            binding.lwpYourMainGoalIw.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_first_background
                ), PorterDuff.Mode.SRC_ATOP
            )
        } else {
            // Every styled property is reset in this branch too, so a recycled holder that last
            // showed a selected card does not keep its colors.
            binding.lwpYourMainGoalContainerCl.setBackgroundResource(R.color.color_first_background)
            binding.lwpYourMainGoalTitleTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_third_text
                )
            )
            binding.lwpYourMainGoalDescriptionTv.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_sixth_text
                )
            )
            binding.lwpYourMainGoalIw.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_second_background
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Implemented by the list's owner, which receives the tapped card and the selection state it
     * should move to.
     */
    interface LWPYourMainGoalCardInterface {
        fun onCardClick(item: UserProfilingYourGoalCardUiItem, isSelected: Boolean)
    }
}
