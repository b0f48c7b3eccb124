/*
 * Builds the rows of a profile zone bottom sheet: a switch row, title rows and zone type rows.
 * getItemViewType reports each item's type ordinal, and onCreateViewHolder maps it back through
 * ProfileZoneType to pick a holder. onBindViewHolder dispatches on the holder's class and casts
 * the item to the matching wrapper before binding its uiitem. Switch toggles are the only events
 * this adapter passes out, forwarded to the owner through ProfileZoneBottomSheetListener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineSwitchItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileZoneTitlesItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileZoneTypeItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileZoneType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileZoneBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineSwitchViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.zone.ProfileTitlesItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.zone.ProfileZoneTypeViewHolder

class ProfileZoneBottomSheetAdapter(
    var items: MutableList<ProfileZoneBottomSheetItemType>,
    val listener: ProfileZoneBottomSheetAdapter.ProfileZoneBottomSheetListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ProfileZoneBottomSheetListener {
        fun onSelectedSwitchProfileZone(state: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ProfileZoneType.values()[viewType]) {
            ProfileZoneType.SWITCH -> {
                ProfileEngineSwitchViewHolder(
                    LayoutProfileEngineSwitchItemBinding.inflate(inflater, parent, false),
                    object : ProfileEngineSwitchViewHolder.ProfileEngineSwitchListener {
                        override fun onSelectedSwitch(state: Boolean) {
                            listener.onSelectedSwitchProfileZone(state)
                        }

                    },
                )
            }
            ProfileZoneType.TITLE_ITEMS -> {
                ProfileTitlesItemViewHolder(LayoutProfileZoneTitlesItemBinding.inflate(inflater, parent, false))
            }
            ProfileZoneType.TYPE_ITEMS -> {
                ProfileZoneTypeViewHolder(LayoutProfileZoneTypeItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on holder class; because the holder was created from this item's type, the
        // cast succeeds only when the item's type and its wrapper subclass agree.
        when (holder) {
            is ProfileEngineSwitchViewHolder -> {
                holder.bind((items[position] as ProfileZoneBottomSheetItemType.SwitchUIItem).uiitem)
            }
            is ProfileTitlesItemViewHolder -> {
                holder.bind((items[position] as ProfileZoneBottomSheetItemType.TitleItemsUIItem).uiitem)
            }
            is ProfileZoneTypeViewHolder -> {
                holder.bind((items[position] as ProfileZoneBottomSheetItemType.TypeItemsUIItem).uiitem)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
