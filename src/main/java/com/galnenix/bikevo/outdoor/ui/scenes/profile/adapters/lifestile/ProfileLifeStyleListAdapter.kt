/*
 * Shows the lifestyle list rows in a RecyclerView, inflating each from one list item layout and
 * binding it to the matching entry in itemsList. Clicks are handled inside the holder, which is
 * given the click listener passed to this adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileLifestyleListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.ProfileLifeStyleListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleItemViewHolder

class ProfileLifeStyleListAdapter(
    val itemsList: MutableList<ProfileLifeStyleListItemUiItem>,
    private val profileLifeStyleItemCLickListener: ProfileLifeStyleItemViewHolder.ProfileLifeStyleClickListener
) : RecyclerView.Adapter<ProfileLifeStyleItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileLifeStyleItemViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the row view itself when it lays out
        // the holder.
        val binding = LayoutProfileLifestyleListItemBinding.inflate(layoutInflater, parent, false)

        return ProfileLifeStyleItemViewHolder(
            binding,
            profileLifeStyleItemCLickListener
        )
    }

    override fun getItemCount() = itemsList.size

    override fun onBindViewHolder(holder: ProfileLifeStyleItemViewHolder, position: Int) {
        // The position indexes itemsList directly, so the list and the adapter's change
        // notifications must stay in step.
        holder.bind(itemsList[position])
    }
}
