/*
 * Shows the tool items of one list in a RecyclerView, all with the same row layout, and hands
 * every text change a row reports to the listener given to the adapter. With a single view type,
 * any holder can be rebound to any position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.tools

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileCyclistYourToolsItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.tools.ProfileCyclistYourToolsInternalViewHolder

class ProfileCyclistProfileYourToolsInternalAdapter(
    val items: MutableList<ProfileCyclistYourToolsUIItem>,
    val listener: ProfileCyclistProfileYourToolsInternalListener
) : RecyclerView.Adapter<ProfileCyclistYourToolsInternalViewHolder>() {

    /**
     * The callback receives the tool type along with the new text, so the owner can tell which
     * field changed without needing a position.
     */
    interface ProfileCyclistProfileYourToolsInternalListener {
        fun onTextChanged(type: ProfileCyclistYourToolsToolType, text: String)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileCyclistYourToolsInternalViewHolder =
        ProfileCyclistYourToolsInternalViewHolder(
            LayoutProfileCyclistYourToolsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            object :
                ProfileCyclistYourToolsInternalViewHolder.ProfileCyclistYourToolsInternalListener {
                override fun onTextChanged(type: ProfileCyclistYourToolsToolType, text: String) {
                    listener.onTextChanged(type, text)
                }
            }
        )

    override fun onBindViewHolder(holder: ProfileCyclistYourToolsInternalViewHolder, position: Int) {
        // Binding reads items[position] directly, so the list must not change size without the
        // adapter being notified, or the index can fall out of range.
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
