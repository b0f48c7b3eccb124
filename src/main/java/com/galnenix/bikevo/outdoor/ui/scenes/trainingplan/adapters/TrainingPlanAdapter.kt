/*
 * Renders a mixed list of training-plan rows, choosing a layout and view holder for each row from
 * the type carried by its item. getItemViewType reports the ordinal of each item's type,
 * onCreateViewHolder turns that ordinal back into a TrainingPlanType to inflate the matching
 * binding, and onBindViewHolder casts the item at the position to the sealed subclass that holder
 * expects. Clicks from the holders are funnelled into the single TrainingPlanListener given to the
 * constructor, either through small anonymous wrappers or by handing over the listener itself.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutHomeNextSessionItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSeasonNotStartedItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetNewSeasonInDaysBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNoBgCardItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedCompleteProgramItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedCyclistQualityItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedMicrocycleItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedProgramTrainingItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedSessionTypeItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanStartedTrainingDayItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanTrainingplanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.sealeds.TrainingPlanItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingDaysUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.TrainingPlanNextSeasonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.TrainingPlanSeasonNotStartedViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.TrainingPlanSetNewSeasonInDaysViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.TrainingPlanViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanNoBackgroundButtonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedCompletedProgramViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedEditingQualityViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedMicrocycleViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedSessionTypeViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedTrainingDayViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewholders.started.TrainingPlanStartedTrainingWorkViewHolder

/**
 * The adapter reads the items list on every count and bind and never calls a notify method itself,
 * so code that changes the list must notify the adapter afterwards.
 */
class TrainingPlanAdapter(
    val items: MutableList<TrainingPlanItemType> = ArrayList(),
    val listener: TrainingPlanListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Four of these methods are reached through the anonymous wrappers built in
     * onCreateViewHolder; the session-type and training-day holders receive the whole listener and
     * so can call any of them.
     */
    interface TrainingPlanListener {
        fun onTrainingPlanClicked(type: TrainingPlanUIItemType)
        fun onTrainingSelected(item: TrainingPlanStartedTrainingDaysUIItem)
        fun onTrainingTypeSwitched(location: TrainingLocation)
        fun onTrainingMicrocycleSelected(date: String?)
        fun onNewSeason()
        fun onNewSeasonInDays()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal returned by getItemViewType, so indexing values() with it gives
        // back the same constant; for example, a MICROCYCLE item reports MICROCYCLE.ordinal and
        // lands in the MICROCYCLE branch. The when is an exhaustive expression over the enum, so
        // every new TrainingPlanType constant needs a branch here before the code compiles.
        return when (TrainingPlanType.values()[viewType]) {
            TrainingPlanType.CYCLIST_QUALITY -> {
                val binding = LayoutTrainingPlanStartedCyclistQualityItemBinding.inflate(inflater, parent, false)
                TrainingPlanStartedEditingQualityViewHolder(binding)
            }
            TrainingPlanType.MICROCYCLE -> {
                val binding = LayoutTrainingPlanStartedMicrocycleItemBinding.inflate(inflater, parent, false)
                // Adapts the holder's own callback to onTrainingMicrocycleSelected; a null date is
                // passed on unchanged.
                TrainingPlanStartedMicrocycleViewHolder(binding, object: TrainingPlanStartedMicrocycleViewHolder.TrainingPlanStartedMicrocycleListener {
                    override fun onTrainingSelected(date: String?) {
                        listener.onTrainingMicrocycleSelected(date)
                    }
                })
            }
            TrainingPlanType.TRAINING_WORK -> {
                val binding = LayoutTrainingPlanStartedProgramTrainingItemBinding.inflate(inflater, parent, false)
                TrainingPlanStartedTrainingWorkViewHolder(binding)
            }
            TrainingPlanType.SESSION_TYPE -> {
                val binding = LayoutTrainingPlanStartedSessionTypeItemBinding.inflate(inflater, parent, false)
                // Unlike most branches, this holder gets the screen listener directly instead of a
                // narrow wrapper.
                TrainingPlanStartedSessionTypeViewHolder(binding, listener)
            }
            TrainingPlanType.TRAINING_DAYS -> {
                val binding = LayoutTrainingPlanStartedTrainingDayItemBinding.inflate(inflater, parent, false)
                // This holder also receives the full listener rather than a wrapper.
                TrainingPlanStartedTrainingDayViewHolder(binding, listener)
            }
            TrainingPlanType.COMPLETE_PROGRAM_TRAINING -> {
                val binding = LayoutTrainingPlanStartedCompleteProgramItemBinding.inflate(inflater, parent, false)
                TrainingPlanStartedCompletedProgramViewHolder(binding)
            }
            // Both types share one layout and holder, so onBindViewHolder requires a
            // TrainingPlanUIItem for either of them.
            TrainingPlanType.SET_SEASON,
            TrainingPlanType.ASSOCIATE_WORKOUT -> {
                val binding = LayoutTrainingPlanTrainingplanItemBinding.inflate(inflater, parent, false)
                TrainingPlanViewHolder(binding, object : TrainingPlanViewHolder.TrainingPlanListener {
                    override fun onTrainingPlanClicked(type: TrainingPlanUIItemType) {
                        listener.onTrainingPlanClicked(type)
                    }
                })
            }
            TrainingPlanType.MICROCYCLE_FEEDBACK -> {
                val binding = LayoutTrainingPlanNoBgCardItemBinding.inflate(inflater, parent, false)
                // The no-background card reuses TrainingPlanViewHolder's listener interface, so
                // its clicks also end in onTrainingPlanClicked.
                TrainingPlanNoBackgroundButtonViewHolder(binding, object : TrainingPlanViewHolder.TrainingPlanListener {
                    override fun onTrainingPlanClicked(type: TrainingPlanUIItemType) {
                        listener.onTrainingPlanClicked(type)
                    }
                })
            }
            // Builds the same layout and holder as the SET_SEASON branch, so this item must also
            // be a TrainingPlanUIItem when bound.
            TrainingPlanType.FEEDBACK_MICROCYCLE -> {
                val binding = LayoutTrainingPlanTrainingplanItemBinding.inflate(inflater, parent, false)
                TrainingPlanViewHolder(binding, object : TrainingPlanViewHolder.TrainingPlanListener {
                    override fun onTrainingPlanClicked(type: TrainingPlanUIItemType) {
                        listener.onTrainingPlanClicked(type)
                    }
                })
            }
            TrainingPlanType.NEXT_SEASON_NOT_STARTED -> {
                val binding = LayoutSeasonNotStartedItemBinding.inflate(inflater, parent, false)
                TrainingPlanSeasonNotStartedViewHolder(binding)
            }
            TrainingPlanType.NEW_SEASON -> {
                val binding = LayoutHomeNextSessionItemBinding.inflate(inflater, parent, false)
                // The click carries no data and simply becomes onNewSeason.
                TrainingPlanNextSeasonViewHolder(binding, object: TrainingPlanNextSeasonViewHolder.NextSeasonViewHolderListener {
                    override fun onNextSeasonItemClick() {
                        listener.onNewSeason()
                    }
                })
            }
            TrainingPlanType.NEW_SEASON_IN_DAYS -> {
                val binding = LayoutSetNewSeasonInDaysBinding.inflate(inflater, parent, false)
                // The click carries no data and simply becomes onNewSeasonInDays.
                TrainingPlanSetNewSeasonInDaysViewHolder(binding, object: TrainingPlanSetNewSeasonInDaysViewHolder.TrainingPlanSetNewSeasionInDaysInterface {
                    override fun onHomeSetNewSeasonInDaysClicked() {
                        listener.onNewSeasonInDays()
                    }
                })
            }
        }
    }

    /**
     * Dispatch here goes by holder class rather than view type, and each cast assumes the item at
     * the position is the sealed subclass paired with that holder; an item whose type does not
     * match its subclass fails with a ClassCastException. Holders not matched by any branch are
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TrainingPlanStartedEditingQualityViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.CyclistQualityUIItem).item)
        } else if (holder is TrainingPlanStartedMicrocycleViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.MicrocycleUIItem).item)
        } else if (holder is TrainingPlanStartedTrainingWorkViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.TrainingWorkUIItem).item)
        } else if (holder is TrainingPlanStartedSessionTypeViewHolder) {
            // nothing to bind
        } else if (holder is TrainingPlanStartedTrainingDayViewHolder) {
            // The training-day holder, unlike the session-type one, does receive item data.
            holder.bind((items[position] as TrainingPlanItemType.TrainingDaysUIItem).item)
        } else if (holder is TrainingPlanStartedCompletedProgramViewHolder) {
            // nothing to bind
        } else if (holder is TrainingPlanViewHolder) {
            // Reached by SET_SEASON, ASSOCIATE_WORKOUT and FEEDBACK_MICROCYCLE items, which all
            // share this holder.
            holder.bind((items[position] as TrainingPlanItemType.TrainingPlanUIItem).item)
        } else if (holder is TrainingPlanNoBackgroundButtonViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.TrainingPlanNoBgBtnUiItem).item)
        } else if (holder is TrainingPlanSeasonNotStartedViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.SeasonNotStartedUiItems).item)
        } else if (holder is TrainingPlanNextSeasonViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.TrainingPlanNewSeasonUIItem).item)
        } else if (holder is TrainingPlanSetNewSeasonInDaysViewHolder) {
            holder.bind((items[position] as TrainingPlanItemType.TrainingPlanSetNewSeasonInDaysUiItem).item)
        }
    }

    /**
     * The count is taken straight from the list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = items.size
    /**
     * RecyclerView keeps a separate recycling pool for each distinct view type, so the three types
     * that share TrainingPlanViewHolder still reuse holders only among items of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
