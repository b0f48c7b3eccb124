/*
 * Lists the password-change fields of a profile screen in a RecyclerView. Every row is built from
 * the same inflated field layout and wired to the one listener given at construction, and binding
 * passes the field entry at its position to its holder.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileUpdatePassFieldItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileChangePassUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileChangePassViewHolder

class ProfileChangePassListAdapter(
    val listItems: MutableList<ProfileChangePassUiItem>,
    private val profileChangePassListener: ProfileChangePassViewHolder.ProfileChangePassListener
) : RecyclerView.Adapter<ProfileChangePassViewHolder>() {

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileChangePassViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ProfileChangePassViewHolder(
            LayoutProfileUpdatePassFieldItemBinding.inflate(layoutInflater, parent, false),
            profileChangePassListener
        )
    }

    override fun onBindViewHolder(holder: ProfileChangePassViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    /**
     * Each field type gets its own view type by ordinal, so RecyclerView reuses a holder only for
     * a row of the same type, even though onCreateViewHolder builds the same holder class for
     * every type.
     */
    override fun getItemViewType(position: Int): Int {
        return listItems[position].type.ordinal
    }
}
