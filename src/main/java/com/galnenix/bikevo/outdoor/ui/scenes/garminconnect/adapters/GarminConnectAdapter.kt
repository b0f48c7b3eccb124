/*
 * Drives a RecyclerView that mixes eleven row kinds in one list of GarminConnectItems, choosing
 * each row's layout from the item's itemType. getItemViewType hands RecyclerView the enum ordinal.
 * onCreateViewHolder turns that ordinal back into the enum to inflate the matching binding and
 * view holder. onBindViewHolder then casts both the holder and the item by the same type before
 * calling bind. Clicks go from each view holder's own listener interface, through an anonymous
 * object made here, to the one GarminConnectListener supplied by the host. The list is stored as
 * given, not copied, so whoever changes items must also make the matching notify calls.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAllSessionAssociatedItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAssociateGroupItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAssociatedSessionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectAssociationCompleteItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectDissociateButtonItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectMicrocycleEndendBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectNoAssociateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectSessionListItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWikiButtonItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutCardItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutCircleListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums.GarminConnectItemType
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConenctWorkoutDetailedViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectAllSessionAssociatedViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectAssociateGroupViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectAssociatedSessionViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectAssociationCompleteViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectDissociateButtonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectMicrocycleEndedViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectSessionListViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectSessionNoAssociateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectWikiButtonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder.GarminConnectWorkoutCircleListViewHolder

/**
 * Holds the caller's mutable list by reference and one host listener that receives every click
 * from every row kind.
 */
class GarminConnectAdapter(
    val items:MutableList<GarminConnectItems>,
    val listener:GarminConnectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView only asks for view types that getItemViewType returned, so viewType is an
     * ordinal of GarminConnectItemType. For example, a WIKI_BUTTON item yields
     * WIKI_BUTTON.ordinal, and values() at that index gives WIKI_BUTTON back. Because the when is
     * the return expression, it must cover every constant, so a new enum constant will not compile
     * until a branch is added here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An index outside the enum's range would throw ArrayIndexOutOfBoundsException, which
        // cannot happen while view types come only from getItemViewType.
        val type = GarminConnectItemType.values()[viewType]
        return when(type){
            GarminConnectItemType.WORKOUT -> {
                val binding = LayoutGarminConnectWorkoutCardItemBinding.inflate(inflater,parent,false)
                // This holder is built without a listener, so WORKOUT rows forward no clicks to
                // the host.
                GarminConenctWorkoutDetailedViewHolder(binding)
            }
            GarminConnectItemType.SESSIONS -> {
                val binding = LayoutGarminConnectSessionListItemBinding.inflate(inflater,parent,false)
                // No local val named listener is declared in this branch, so the plain name here
                // resolves to the adapter's constructor property.
                GarminConnectSessionListViewHolder(binding,object :  GarminConnectSessionListViewHolder.GarminConnectSessionListInterface {
                    override fun onSessionIdSelected(idSession: String) {
                        listener.onSessionIdSelected(idSession)
                    }
                })
            }
            GarminConnectItemType.WORKOUT_LIST -> {
                val binding = LayoutGarminConnectWorkoutCircleListItemBinding.inflate(inflater,parent,false)
                // This local val shadows the adapter's listener property, which is why the
                // forwarding call below is qualified with this@GarminConnectAdapter to reach the
                // host listener.
                val listener = object : GarminConnectWorkoutCircleListViewHolder.GarminConnectWorkoutCircleListListener {
                    override fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int) {
                       this@GarminConnectAdapter.listener.onWorkoutItemClicked(item,position)
                    }

                }
                GarminConnectWorkoutCircleListViewHolder(binding,listener)
            }
            GarminConnectItemType.SESSION_NO_ASSOCIATED -> {
                val binding = LayoutGarminConnectNoAssociateItemBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectSessionNoAssociateViewHolder.GarminConnectSessionNoAssociateListener {
                    override fun onAssociateHereClicked() {
                       this@GarminConnectAdapter.listener.onAssociateHereClicked()
                    }

                    // The "next" action of this row and of the dissociate row both end in
                    // onContinueAssociationClicked, so the host cannot tell from the callback
                    // which row fired it.
                    override fun onNextAssociatedClicked() {
                       this@GarminConnectAdapter.listener.onContinueAssociationClicked()
                    }
                }
                GarminConnectSessionNoAssociateViewHolder(binding,listener)
            }
            GarminConnectItemType.ASSOCIATED_SESSION -> {
                val binding = LayoutGarminConnectAssociatedSessionItemBinding.inflate(inflater,parent,false)
                // As with WORKOUT rows, no listener is passed, so ASSOCIATED_SESSION rows report
                // no clicks.
                GarminConnectAssociatedSessionViewHolder(binding)
            }
            GarminConnectItemType.ASSOCIATE_GROUP_BUTTON -> {
                val binding = LayoutGarminConnectAssociateGroupItemBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectAssociateGroupViewHolder.GarminConnectAssociateGroupListener {
                    override fun onAssociateClicked() {
                       this@GarminConnectAdapter.listener.onAssociateClicked()
                    }

                    override fun onNoAssociateClicked() {
                        this@GarminConnectAdapter.listener.onNoAssociateClicked()
                    }

                }
                GarminConnectAssociateGroupViewHolder(binding,listener)
            }
            GarminConnectItemType.DISSOCIATE_BUTTON -> {
                val binding = LayoutGarminConnectDissociateButtonItemBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectDissociateButtonViewHolder.GarminConnectDissociateButtonListener {
                    override fun onDissociateClicked() {
                        this@GarminConnectAdapter.listener.onDissociateClicked()
                    }

                    // Mapped to the same host callback as the no-associate row's
                    // onNextAssociatedClicked.
                    override fun onNextAssociatedClicked() {
                        this@GarminConnectAdapter.listener.onContinueAssociationClicked()
                    }
                }
                GarminConnectDissociateButtonViewHolder(binding,listener)
            }
            GarminConnectItemType.WIKI_BUTTON -> {
                val binding = LayoutGarminConnectWikiButtonItemBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectWikiButtonViewHolder.GarminConnectWikiButtonListener {
                    override fun onWikiClicked() {
                        this@GarminConnectAdapter.listener.onWikiClicked()
                    }

                }
                GarminConnectWikiButtonViewHolder(binding,listener)
            }
            GarminConnectItemType.ALL_SESSION_ASSOCIATED -> {
                val binding = LayoutGarminConnectAllSessionAssociatedItemBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectAllSessionAssociatedViewHolder.GarminConnectAllSessionAssociatedListener {
                    override fun onConfirmAssociationsClicked() {
                        this@GarminConnectAdapter.listener.onConfirmAssociationsClicked()
                    }

                }
                GarminConnectAllSessionAssociatedViewHolder(binding,listener)
            }
            GarminConnectItemType.MICROCYCLE_ENDED -> {
                val binding = LayoutGarminConnectMicrocycleEndendBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectMicrocycleEndedViewHolder.GarminConnectMicrocycleEndedListener {
                    override fun onNextWorkoutClicked() {
                        this@GarminConnectAdapter.listener.onNextWorkoutClicked()
                    }
                }
                GarminConnectMicrocycleEndedViewHolder(binding,listener)
            }
            GarminConnectItemType.ASSOCIATION_COMPLETE -> {
                val binding = LayoutGarminConnectAssociationCompleteItemBinding.inflate(inflater,parent,false)
                val listener = object : GarminConnectAssociationCompleteViewHolder.GarminConnectAssociationCompleteListener {
                    override fun onGoToPreviousSessionCLicked() {
                        this@GarminConnectAdapter.listener.onGoToPreviousSessionCLicked()
                    }
                }
                GarminConnectAssociationCompleteViewHolder(binding,listener)
            }
        }
    }

    /**
     * The holder cast holds because RecyclerView created or reused this holder for the view type
     * that getItemViewType gave at this position. The item cast needs each item's itemType to
     * agree with its sealed subclass. For example, a WikiButtonUIItem whose itemType were SESSIONS
     * would fail with a ClassCastException at the item cast in that branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(items[position].itemType){
            GarminConnectItemType.WORKOUT -> {
                (holder as GarminConenctWorkoutDetailedViewHolder).bind(items[position] as GarminConnectItems.WorkoutDetailedUiItem)
            }
            GarminConnectItemType.SESSIONS -> {
                (holder as GarminConnectSessionListViewHolder).bind(items[position] as GarminConnectItems.SessionListUiItem)
            }
            GarminConnectItemType.WORKOUT_LIST -> {
                (holder as GarminConnectWorkoutCircleListViewHolder).bind(items[position] as GarminConnectItems.WorkoutListUiItem)
            }
            GarminConnectItemType.SESSION_NO_ASSOCIATED -> {
                (holder as GarminConnectSessionNoAssociateViewHolder).bind(items[position] as GarminConnectItems.SessionNoAssociateUIItem)
            }
            GarminConnectItemType.ASSOCIATED_SESSION -> {
                (holder as GarminConnectAssociatedSessionViewHolder).bind(items[position] as GarminConnectItems.AssociatedSessionUIItem)
            }
            GarminConnectItemType.ASSOCIATE_GROUP_BUTTON -> {
                (holder as GarminConnectAssociateGroupViewHolder).bind(items[position] as GarminConnectItems.AssociateGroupUIItem)
            }
            GarminConnectItemType.DISSOCIATE_BUTTON -> {
                (holder as GarminConnectDissociateButtonViewHolder).bind(items[position] as GarminConnectItems.DissociateButtonUIItem)
            }
            GarminConnectItemType.WIKI_BUTTON -> {
                (holder as GarminConnectWikiButtonViewHolder).bind(items[position] as GarminConnectItems.WikiButtonUIItem)
            }
            GarminConnectItemType.ALL_SESSION_ASSOCIATED -> {
                (holder as GarminConnectAllSessionAssociatedViewHolder).bind(items[position] as GarminConnectItems.AllSessionAssociatedUIItem)
            }
            GarminConnectItemType.MICROCYCLE_ENDED -> {
                (holder as GarminConnectMicrocycleEndedViewHolder).bind(items[position] as GarminConnectItems.MicrocycleEndedUIItem)
            }
            GarminConnectItemType.ASSOCIATION_COMPLETE -> {
                (holder as GarminConnectAssociationCompleteViewHolder).bind(items[position] as GarminConnectItems.AssociationCompleteUIItem)
            }
        }
    }

    /**
     * The count is read live from the shared list, so any add or remove must be followed by a
     * notify call before RecyclerView asks again.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The ordinal is only a view-type key shared with onCreateViewHolder. Reordering the enum
     * constants keeps the two in step, because both sides use the same ordinal at run time.
     */
    override fun getItemViewType(position: Int): Int =items[position].itemType.ordinal

    /**
     * The host's single entry point, with one method per user action across all row kinds.
     * onWorkoutItemClicked passes on, unchanged, whatever item and position the workout circle
     * view holder reports.
     */
    interface GarminConnectListener {
        fun onSessionIdSelected(idSession:String)
        fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int)
        fun onAssociateHereClicked()
        fun onContinueAssociationClicked()
        fun onAssociateClicked()
        fun onNoAssociateClicked()
        fun onDissociateClicked()
        fun onWikiClicked()
        fun onConfirmAssociationsClicked()
        fun onNextWorkoutClicked()
        fun onGoToPreviousSessionCLicked()
    }


}
