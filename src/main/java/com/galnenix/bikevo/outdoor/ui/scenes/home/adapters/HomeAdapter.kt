/*
 * Feeds the home screen's RecyclerView from a list of HomeUiItems. getItemViewType turns each
 * entry's type into its enum ordinal, and onCreateViewHolder turns that ordinal back into a
 * HomeTypes value to inflate the matching binding and view holder. onBindViewHolder then casts the
 * entry at that position to the sealed subtype the holder expects. For most clickable rows the
 * adapter passes itself as the holder's listener and forwards each callback to the one
 * HomeAdapterListener its owner supplies. The training-day and table-switch holders get that
 * listener directly instead. The adapter never sends change notifications itself, so whoever edits
 * items must do that.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutHomeConnectSensorsItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeCriticalPowerTest10DaysItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeExpiredSubscriptionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeExpiredTrialItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeImageBtnItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeNextSessionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeRatingTestItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeRegisterMicroCycleItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeSeasonAnalysisItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrainingDayItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrainingTableSwitchBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrainingVolumesItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrialItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSeasonNotStartedItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetNewSeasonInDaysBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeBuyBpcViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeConnectSensorsViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeCriticalPowerTest10DaysViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeExpiredSubscriptionViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeExpiredTrialViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeImageBtnViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeNextSeasonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeRatingTestViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeRegisterMicroCycleViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeSeasonAnalysisViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeSeasonNotStartedViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeSetNewSeasonInDaysViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeTrainingTableSwitchViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeTrainingTableTrainingItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeTrainingVolumesViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders.HomeTrialExpiringViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation

/**
 * The items list is public and mutable and is read on every count, type and bind call, so its
 * order and types decide what each row shows. It defaults to an empty list, which shows no rows.
 */
class HomeAdapter(val items: MutableList<HomeUiItems> = mutableListOf(), val listener: HomeAdapterListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        HomeRatingTestViewHolder.HomeRatingTestViewHolderListener,
        HomeConnectSensorsViewHolder.HomeConnectSensorsViewHolderListener,
        HomeNextSeasonViewHolder.HomeNextSeasonViewHolderListener,
        HomeRegisterMicroCycleViewHolder.HomeRegisterMicroCycleListener,
        HomeBuyBpcViewHolder.HomeBuyBpcListener,
        HomeSeasonAnalysisViewHolder.HomeSeasonAnalysisListener,
        HomeImageBtnViewHolder.HomeImageBtnInterface,
        HomeExpiredSubscriptionViewHolder.HomeExpiredSubscriptionListener,
        HomeSetNewSeasonInDaysViewHolder.HomeSetNewSeasionInDaysInterface {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This works only because getItemViewType returns HomeTypes ordinals, so any other
        // viewType would fall outside values() and throw. The when is used as a value with no else
        // branch, so adding a HomeTypes constant will not compile until it gets a branch here.
        val holder = when (HomeTypes.values()[viewType]) {
            HomeTypes.RATING_TEST -> HomeRatingTestViewHolder(
                    LayoutHomeRatingTestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            HomeTypes.CONNECT_SENSORS -> HomeConnectSensorsViewHolder(
                    LayoutHomeConnectSensorsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            HomeTypes.SET_NEW_SEASON -> HomeNextSeasonViewHolder(
                    LayoutHomeNextSessionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            HomeTypes.SET_NEW_SEASON_IN_DAYS -> HomeSetNewSeasonInDaysViewHolder(
                    LayoutSetNewSeasonInDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            // This holder is built without a listener, so its row raises no click callbacks
            // through the adapter, though it is still bound below.
            HomeTypes.SEASON_NOT_STARTED -> HomeSeasonNotStartedViewHolder(
                    LayoutSeasonNotStartedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            HomeTypes.REGISTER_MYCROCYCLE -> HomeRegisterMicroCycleViewHolder(
                    LayoutHomeRegisterMicroCycleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            // BUY_BPC inflates the same binding class as REGISTER_MYCROCYCLE but wraps it in a
            // different holder, which reports its clicks through onBuyBpcItemClick instead of
            // onMicroCycleItemClick.
            HomeTypes.BUY_BPC -> HomeBuyBpcViewHolder(
                    LayoutHomeRegisterMicroCycleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            HomeTypes.BUY_BPC_WITH_IMAGE -> HomeImageBtnViewHolder(
                    LayoutHomeImageBtnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            HomeTypes.SEASON_ANALYSIS -> HomeSeasonAnalysisViewHolder(
                    LayoutHomeSeasonAnalysisItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
            // These two holders receive the outer listener itself rather than the adapter. The
            // adapter has no forwarding method for their clicks.
            HomeTypes.TRAINING_DAY -> HomeTrainingTableTrainingItemViewHolder(
                    LayoutHomeTrainingDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener
            )
            HomeTypes.TRAINING_TABLE_SWITCH -> HomeTrainingTableSwitchViewHolder(
                    LayoutHomeTrainingTableSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener
            )
            // Training volumes, critical-power test, trial-expiring and expired-trial holders are
            // built without any listener.
            HomeTypes.TRAINING_VOLUMES -> HomeTrainingVolumesViewHolder(
                    LayoutHomeTrainingVolumesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            HomeTypes.CRITICAL_TEST_TEN_DAY -> HomeCriticalPowerTest10DaysViewHolder(
                    LayoutHomeCriticalPowerTest10DaysItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            HomeTypes.TRIAL_EXPIRING -> HomeTrialExpiringViewHolder(
                    LayoutHomeTrialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            HomeTypes.TRIAL_EXPIRED -> HomeExpiredTrialViewHolder(
                    LayoutHomeExpiredTrialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            HomeTypes.SUBSCRIPTION_EXPIRED -> HomeExpiredSubscriptionViewHolder(
                    LayoutHomeExpiredSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this
            )
        }
        return holder
    }

    /**
     * This picks the branch by the holder's class, not by viewType. Each cast assumes
     * items[position] is still the subtype whose type created this holder. If an entry's type
     * changes without a notify, the cast throws ClassCastException. Holder classes with no branch
     * here are left as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeRatingTestViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeRatingTestUiItems))
        } else if (holder is HomeTrainingTableTrainingItemViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeTrainingDayUiItem))
        } else if (holder is HomeCriticalPowerTest10DaysViewHolder) {
            // static content, nothing to bind
        } else if (holder is HomeTrainingTableSwitchViewHolder) {
            // static content, nothing to bind
        } else if (holder is HomeExpiredTrialViewHolder) {
            // static content, nothing to bind
        } else if (holder is HomeExpiredSubscriptionViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeSubscriptionExpiredUiItem))
        } else if (holder is HomeNextSeasonViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeRatingSetNewSeasonUiItems))
        } else if (holder is HomeSetNewSeasonInDaysViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeSetNewSeasonInDays))
        } else if (holder is HomeBuyBpcViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeBuyBpcUiItem))
        } else if (holder is HomeImageBtnViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeBuyBpcWithImageUiItem))
        } else if (holder is HomeTrainingVolumesViewHolder) {
            // The second argument is true when any entry in the whole list has type BUY_BPC. For
            // example, [TRAINING_VOLUMES, BUY_BPC] passes true. The list is scanned on each bind
            // of this row, and the value is not refreshed if a BUY_BPC entry is later added or
            // removed until this row is bound again.
            holder.bind(items[position] as HomeUiItems.TrainingVolumesChartUiItem, items.any { it.type == HomeTypes.BUY_BPC })
        } else if (holder is HomeSeasonAnalysisViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeSeasonAnalysisUiItem))
        } else if (holder is HomeRegisterMicroCycleViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeRegisterMicroCycleUiItem))
        } else if (holder is HomeTrialExpiringViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeTrialExpiringUiItem))
        } else if (holder is HomeSeasonNotStartedViewHolder) {
            holder.bind((items[position] as HomeUiItems.HomeSeasonNotStartedUiItems))
        }
    }

    /**
     * An empty items list gives zero rows, so no view type or bind call is made.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The view type is the entry's position in the HomeTypes enum, which onCreateViewHolder
     * decodes with values().
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onRatingTestItemClick() {
        listener.onRatingTestClick()
    }

    override fun onConnectSensorItemClick() {
        listener.onConnectSensorsClick()
    }

    override fun onHomeNextSeasonItemClick() {
        listener.onHomeNextSeasonItemClick()
    }

    /**
     * Buy-BPC, image-button URL and subscription-renew clicks all end in onLoggedWebView with the
     * URL the holder supplies. The adapter passes the URL on unchanged.
     */
    override fun onBuyBpcItemClick(url: String) {
        listener.onLoggedWebView(url)

    }

    /**
     * Micro-cycle, season-analysis and onItemClicked callbacks all go to the single onItemClick.
     * The owner tells them apart only by the HomeTypes value the holder passes.
     */
    override fun onMicroCycleItemClick(type: HomeTypes) {
        listener.onItemClick(type)
    }
    override fun onHomeSeasonAnalysisItemClick(type: HomeTypes) {
        listener.onItemClick(type)
    }

    override fun onItemClicked(type: HomeTypes) {
        listener.onItemClick(type)
    }

    override fun onUrlSelected(url: String) {
        listener.onLoggedWebView(url)
    }

    override fun onRenewClick(url: String) {
        listener.onLoggedWebView(url)
    }

    /**
     * This is the only route from the set-new-season-in-days holder to onSetNewSeeasonInDays.
     */
    override fun onHomeSetNewSeasonInDaysClicked() {
        listener.onSetNewSeeasonInDays()
    }

    /**
     * Only one method in this adapter calls each of onRatingTestClick, onConnectSensorsClick,
     * onHomeNextSeasonItemClick and onSetNewSeeasonInDays. onLoggedWebView and onItemClick are
     * each called from three. None of its methods calls onTrainingSelected, onTrainingTypeSwitched
     * or onSeeAllClick; the listener reaches code outside the adapter only through the two holders
     * that are given it directly.
     */
    interface HomeAdapterListener {
        fun onRatingTestClick()
        fun onConnectSensorsClick()
        fun onHomeNextSeasonItemClick()
        fun onLoggedWebView(url: String)
        fun onSetNewSeeasonInDays()
        fun onTrainingSelected(item: HomeUiItems.HomeTrainingDayUiItem)
        fun onTrainingTypeSwitched(location: TrainingLocation)
        fun onItemClick(type: HomeTypes)
        fun onSeeAllClick()
    }
}
