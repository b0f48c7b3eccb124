/*
 * Feeds a mutable list of profile entries into a RecyclerView, one row per entry. Every row gets a
 * holder built on an inflated item layout and the single click listener passed in at construction,
 * and binding hands that holder the entry at its position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileMyProfileListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.MyProfileListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.MyProfileListItemViewHolder

class MyProfileListAdapter(
    val listItems: MutableList<MyProfileListItemUiItem>,
    private val myProfileListItemClickListener: MyProfileListItemViewHolder.MyProfileListItemClickListener
) : RecyclerView.Adapter<MyProfileListItemViewHolder>() {

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProfileListItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MyProfileListItemViewHolder(
            LayoutProfileMyProfileListItemBinding.inflate(layoutInflater, parent, false),
            myProfileListItemClickListener
        )
    }

    override fun onBindViewHolder(holder: MyProfileListItemViewHolder, position: Int) {
        // The list is read live on every bind, so any change to listItems needs a matching notify
        // call on the adapter.
        holder.bind(listItems[position])
    }
}
