/*
 * Lists tool entries in a RecyclerView and passes the text edits and delete taps from each row up
 * to one listener held by the adapter. getItemViewType turns each item's type into its enum
 * ordinal, and onCreateViewHolder turns that number back into the enum to pick a layout, so the
 * two must stay in step.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.tools

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistYourToolsAddToolContentItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools.ProfileCyclistYourToolsContainerViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum

class ProfileCyclistProfileYourToolsContainerAdapter(
    var items: MutableList<ProfileCyclistYourToolsItemType>,
    val listener: ProfileCyclistProfileYourToolsContainerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onDeleteClicked carries no position or item, so the listener cannot learn from the call
     * alone which row was tapped.
     */
    interface ProfileCyclistProfileYourToolsContainerListener {
        fun onTextTitleChanged(type: QPYourToolsContentItemEnum, text: String)
        fun onTextItemChanged(type: ProfileCyclistYourToolsToolType, text: String)
        fun onDeleteClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // values()[viewType] reverses the ordinal from getItemViewType. This when is an expression
        // without else, so it compiles only while TOOL is the sole constant, and any new constant
        // needs its own branch here.
        return when (ProfileCyclistYourToolsType.values()[viewType]) {
            ProfileCyclistYourToolsType.TOOL -> {
                val binding = LayoutProfileCyclistYourToolsAddToolContentItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                // Each holder gets its own forwarding object, but all of them report to the same
                // adapter listener.
                ProfileCyclistYourToolsContainerViewHolder(
                    binding,
                    object :
                        ProfileCyclistYourToolsContainerViewHolder.ProfileCyclistYourToolsContainerListener {
                        override fun onTextTitleChanged(type: QPYourToolsContentItemEnum, text: String) {
                            listener.onTextTitleChanged(type, text)
                        }

                        override fun onTextItemChanged(
                            type: ProfileCyclistYourToolsToolType,
                            text: String
                        ) {
                            listener.onTextItemChanged(type, text)
                        }

                        override fun onDeleteClicked() {
                            listener.onDeleteClicked()
                        }
                    })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every item is a ToolUIItem, and any other subtype at this position
        // throws ClassCastException when it is bound.
        when (holder) {
            is ProfileCyclistYourToolsContainerViewHolder -> holder.bind(
                (items[position] as ProfileCyclistYourToolsItemType.ToolUIItem).uiitem
            )
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type.ordinal
}
