/*
 * Shows the user's tools as a mixed list of edit-tool rows and an add-button row, with two layouts
 * in one RecyclerView. getItemViewType turns each item's listType into its enum ordinal.
 * onCreateViewHolder turns that number back into the enum to choose a layout and holder, and
 * onBindViewHolder casts the item to the matching sealed subtype. Clicks from both holder kinds
 * are forwarded to the single listener given by the owner.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistAddToolsItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistEditToolItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistYourToolsListType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools.ProfileCyclistAddToolsViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools.ProfileCyclistEditToolsViewHolder

/**
 * listItems is a var, so the owner can replace the whole list, but the adapter reads it on each
 * call and still needs a notify to redraw.
 */
class ProfileCyclistYourToolsAdapter(
    var listItems: MutableList<ProfileCyclistYourToolsListItemType>,
    val listener: ProfileCyclistYourToolsListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ProfileCyclistYourToolsListener {
        fun onClickEdit(position: Int)
        fun onAddClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType only comes from getItemViewType here, so indexing values() recovers the same
        // constant, and because both sides use the same enum, reordering its constants does not
        // break the mapping. For example, an item whose listType is TOOL yields TOOL.ordinal,
        // which maps back to TOOL and gets an edit-tool row.
        return when (ProfileCyclistYourToolsListType.values()[viewType]) {
            ProfileCyclistYourToolsListType.TOOL -> {
                val binding = LayoutProfileCyclistEditToolItemBinding.inflate(inflater,
                    parent,
                    false)
                ProfileCyclistEditToolsViewHolder(binding,
                    object : ProfileCyclistEditToolsViewHolder.ProfileCyclistEditToolsListener {
                        override fun onClickEdit(position: Int) {
                            listener.onClickEdit(position)
                        }
                    })
            }
            ProfileCyclistYourToolsListType.ADD_BUTTON -> {
                val binding = LayoutProfileCyclistAddToolsItemBinding.inflate(inflater,
                    parent,
                    false)
                ProfileCyclistAddToolsViewHolder(binding,
                    object : ProfileCyclistAddToolsViewHolder.ProfileCyclistAddToolsListener {
                        override fun onAddClick() {
                            listener.onAddClick()
                        }
                    })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on each item's listType agreeing with its sealed subtype, because the
        // holder was chosen from listType; a TOOL-typed item that is not an EditToolsUIListItem
        // would throw ClassCastException here.
        when (holder) {
            is ProfileCyclistEditToolsViewHolder -> holder.bind((listItems[position] as ProfileCyclistYourToolsListItemType.EditToolsUIListItem).uiitem)
            is ProfileCyclistAddToolsViewHolder -> holder.bind((listItems[position] as ProfileCyclistYourToolsListItemType.AddToolsUIListItem).uiitem)
        }
    }

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int {
        return listItems[position].listType.ordinal
    }
}
