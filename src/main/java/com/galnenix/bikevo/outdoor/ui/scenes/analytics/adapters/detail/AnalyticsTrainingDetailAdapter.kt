/*
 * Builds the training detail screen as one RecyclerView of five row kinds: header, performance,
 * grid of values, graph and buttons. Each entry in items reports an AnalyticsTrainingDetailType,
 * and that constant's ordinal is the view type. onCreateViewHolder inflates the layout for that
 * constant, and onBindViewHolder casts the entry to the subclass its holder needs. Button taps
 * leave the list through AnalyticsTrainingDetailListener, which the screen supplies and which the
 * buttons row reaches through a forwarding object.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailGridValuesItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTrainingDetailPerformanceItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTraningDetailButtonsItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsTraningDetailGraphItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.detail.AnalyticsTrainingDetailType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsTrainingDetailItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailButtonsViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailGraphViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailGridValueViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.detail.AnalyticsTrainingDetailPerformanceViewHolder

/**
 * items is a var that is read on every count, type and bind call. After changing or replacing it,
 * the caller must notify the adapter so that RecyclerView rebinds.
 */
class AnalyticsTrainingDetailAdapter(
    var items: MutableList<AnalyticsTrainingDetailItemType>,
    val listener: AnalyticsTrainingDetailListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the owner of the list. In this adapter only the buttons row triggers these
     * calls.
     */
    interface AnalyticsTrainingDetailListener {
        fun onClickRepeat()
        fun onClickSave()
        fun onClickBack()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType as an ordinal, so getType() must return
        // AnalyticsTrainingDetailType constants. For example, an entry typed as the fourth
        // constant gives 3, and values()[3] maps back to it. Because the when is an expression
        // over the enum, each constant needs a branch.
        return when (AnalyticsTrainingDetailType.values()[viewType]) {
            // Inflating with the parent but attachToRoot false lets layout params resolve against
            // the RecyclerView while RecyclerView does the attaching itself.
            AnalyticsTrainingDetailType.HEADER -> AnalyticsTrainingDetailHeaderViewHolder(
                LayoutAnalyticsTrainingDetailHeaderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            AnalyticsTrainingDetailType.PERFORMANCE -> AnalyticsTrainingDetailPerformanceViewHolder(
                LayoutAnalyticsTrainingDetailPerformanceItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            AnalyticsTrainingDetailType.GRID_VALUE -> AnalyticsTrainingDetailGridValueViewHolder(
                LayoutAnalyticsTrainingDetailGridValuesItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            AnalyticsTrainingDetailType.GRAPH -> AnalyticsTrainingDetailGraphViewHolder(
                LayoutAnalyticsTraningDetailGraphItemBinding.inflate(inflater, parent, false)
            )
            // The buttons holder reports through its own listener type. This object relays each
            // callback to the adapter's listener, so the screen never sees the holder.
            AnalyticsTrainingDetailType.BUTTONS -> AnalyticsTrainingDetailButtonsViewHolder(
                LayoutAnalyticsTraningDetailButtonsItemBinding.inflate(inflater, parent, false),
                object : AnalyticsTrainingDetailButtonsViewHolder.AnalyticsTrainingDetailButtonsListener {
                    override fun onClickSave() {
                        listener.onClickSave()
                    }

                    override fun onClickBack() {
                        listener.onClickBack()
                    }

                    // The holder's repeat callback has a different name and arrives at the screen
                    // as onClickRepeat.
                    override fun onClickRepeatTraining() {
                        listener.onClickRepeat()
                    }

                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row kind is bound here. The entry at the position must be the subclass matching
        // its holder, such as a ButtonsUIItem for a buttons holder, or the cast throws
        // ClassCastException.
        when (holder) {
            is AnalyticsTrainingDetailHeaderViewHolder -> holder.bind((items[position] as AnalyticsTrainingDetailItemType.HeaderUIItem).uiitem)
            is AnalyticsTrainingDetailPerformanceViewHolder -> holder.bind((items[position] as AnalyticsTrainingDetailItemType.PerformanceUIItem).uiitem)
            is AnalyticsTrainingDetailGridValueViewHolder -> holder.bind((items[position] as AnalyticsTrainingDetailItemType.GridValueUIItem).uiitem)
            is AnalyticsTrainingDetailGraphViewHolder -> holder.bind((items[position] as AnalyticsTrainingDetailItemType.GraphUIItem).uiitem)
            is AnalyticsTrainingDetailButtonsViewHolder -> holder.bind((items[position] as AnalyticsTrainingDetailItemType.ButtonsUIItem).uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }
}
