/*
 * Lists goal cards in a RecyclerView, one row per entry of items, and forwards each card click
 * from its view holder to the supplied listener. Each created view holder gets its own callback
 * object, which only reorders the arguments so the selection state comes first and the item
 * second.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutUserProfilingYourGoalItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingYourGoalCardUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.UserProfilingYourMainGoalCardViewHolder

class UserProfilingYouMainGoalAdapter(
    val items:MutableList<UserProfilingYourGoalCardUiItem> = arrayListOf(),
    private val listener: LWPYouMainGoalAdapterListener
) : RecyclerView.Adapter<UserProfilingYourMainGoalCardViewHolder>() {

    interface LWPYouMainGoalAdapterListener {
        fun onItemSelected(selected: Boolean, item: UserProfilingYourGoalCardUiItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserProfilingYourMainGoalCardViewHolder {
        val binding = LayoutUserProfilingYourGoalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserProfilingYourMainGoalCardViewHolder(binding, object : UserProfilingYourMainGoalCardViewHolder.LWPYourMainGoalCardInterface{
            override fun onCardClick(item: UserProfilingYourGoalCardUiItem, isSelected: Boolean) {
                listener.onItemSelected(isSelected, item)
            }
        })
    }

    override fun onBindViewHolder(holder: UserProfilingYourMainGoalCardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView never
     * reuses a view holder from one position at another. For example, position 3 only ever gets
     * holders created for view type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
