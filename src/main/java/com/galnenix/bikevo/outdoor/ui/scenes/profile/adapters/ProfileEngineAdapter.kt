/*
 * Builds the rows of the engine bottom sheet: a mixed list of alert, header, switch, settings,
 * graph, value, detail and info-zone entries. Each entry's type enum ordinal is its RecyclerView
 * view type. onCreateViewHolder turns that number back into the enum and inflates the matching
 * layout and holder. onBindViewHolder picks its branch by holder class and casts the entry to the
 * matching sealed subtype. Only the switch row reports back: its toggle state is forwarded through
 * ProfileEngineBottomSheetListener to whoever built the adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineAlertItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineBottomValueGraphItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineDetailDataItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineGraphItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineInfoZoneItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineSettingsItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutProfileEngineSwitchItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileEngineBottomSheetType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileEngineBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineAlertViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineBottomValueGraphViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineDetailDataViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineGraphViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineInfoZoneViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineSettingsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.engine.ProfileEngineSwitchViewHolder

/**
 * items can be replaced or mutated from outside. The adapter reads it on every count, type and
 * bind call, so callers must notify the adapter after changing it.
 */
class ProfileEngineAdapter(
    var items: MutableList<ProfileEngineBottomSheetItemType>,
    val listener: ProfileEngineBottomSheetListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Setup custom listener
    interface ProfileEngineBottomSheetListener {
        /**
         * Receives the new on/off state each time the switch row reports a change.
         */
        fun onSelectedSwitchEngine(state: Boolean)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an entry whose type is SWITCH returns SWITCH.ordinal, and onCreateViewHolder
        // maps that number back to SWITCH with values()[viewType]. Both sides use the same enum
        // ordering, so reordering the constants keeps them matched.
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // Throws ArrayIndexOutOfBoundsException if viewType is not an ordinal of
        // ProfileEngineBottomSheetType.
        // The when covers every enum constant, so holder is always assigned. A new constant
        // without a branch here stops the code from compiling.
        when (ProfileEngineBottomSheetType.values()[viewType]) {
            ProfileEngineBottomSheetType.ALERT -> {
                holder = ProfileEngineAlertViewHolder(
                    LayoutProfileEngineAlertItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            ProfileEngineBottomSheetType.HEADER -> {
                holder = ProfileEngineHeaderViewHolder(
                    LayoutProfileEngineHeaderItemBinding.inflate(layoutInflater, parent, false)
                )
            }
            ProfileEngineBottomSheetType.SWITCH -> {
                holder = ProfileEngineSwitchViewHolder(
                    LayoutProfileEngineSwitchItemBinding.inflate(layoutInflater, parent, false),
                    object: ProfileEngineSwitchViewHolder.ProfileEngineSwitchListener {
                        override fun onSelectedSwitch(state: Boolean) {
                            listener.onSelectedSwitchEngine(state)
                        }
                    }
                )
            }
            ProfileEngineBottomSheetType.SETTINGS -> {
                // SETTINGS rows use ProfileEngineSettingsViewModel as their holder, and
                // onBindViewHolder matches on that same class.
                holder = ProfileEngineSettingsViewModel(
                    LayoutProfileEngineSettingsItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            ProfileEngineBottomSheetType.GRAPH -> {
                holder = ProfileEngineGraphViewHolder(
                    LayoutProfileEngineGraphItemBinding.inflate(layoutInflater, parent, false)
                )
            }
            ProfileEngineBottomSheetType.VALUES -> {
                // VALUES rows use ProfileEngineBottomValueGraphViewModel as their holder, paired
                // with the EngineBottomValuesGraphUIItem cast in onBindViewHolder.
                holder = ProfileEngineBottomValueGraphViewModel(
                    LayoutProfileEngineBottomValueGraphItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            ProfileEngineBottomSheetType.DETAILS_DATA -> {
                holder = ProfileEngineDetailDataViewHolder(
                    LayoutProfileEngineDetailDataItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            ProfileEngineBottomSheetType.INFO_ZONE_ITEM -> {
                holder = ProfileEngineInfoZoneViewHolder(
                    LayoutProfileEngineInfoZoneItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                )
            }
        }
        return holder
    }

    /**
     * Precondition: the entry at position must be the sealed subtype that matches the holder
     * created for its view type. If an entry's type field disagrees with its subclass, the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branches cover the eight holder classes that onCreateViewHolder creates, so every
        // holder it returns is bound. A holder of any other class would fall through unbound.
        when (holder) {
            is ProfileEngineAlertViewHolder -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.AlertUIItem).uiitem)
            }
            is ProfileEngineHeaderViewHolder -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.HeaderUIItem).uiitem)
            }
            is ProfileEngineSwitchViewHolder -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.SwitchUIItem).uiitem)
            }
            is ProfileEngineSettingsViewModel -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.SettingsUIItem).uiitem)
            }
            is ProfileEngineGraphViewHolder -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.GraphUIItem).uiitem)
            }
            is ProfileEngineBottomValueGraphViewModel -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.EngineBottomValuesGraphUIItem).uiitem)
            }
            is ProfileEngineDetailDataViewHolder -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.DetailsDataUIItem).uiitem)
            }
            is ProfileEngineInfoZoneViewHolder -> {
                holder.bind((items[position] as ProfileEngineBottomSheetItemType.InfoZoneUIItem).uiitem)
            }
        }
    }
}
