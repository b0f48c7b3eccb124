/*
 * Gives each item a view type equal to the ordinal of its type, turns that number back into a
 * SetSeasonPeaksPeriodsType when creating a holder, and casts the holder by the item's sealed
 * subtype when binding. Binding therefore works only while every item's type matches its subtype.
 * Only second-peak holders receive a listener, and it relays both of their callbacks to the
 * adapter's listener. items is a public mutable list, so whoever changes it must also notify the
 * adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonPeaksPeriodsType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPeaksPeriodsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.peaksperiods.SetSeasonPeaksPeriodsAlertViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.peaksperiods.SetSeasonPeaksPeriodsPrincipalPeriodViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.peaksperiods.SetSeasonPeaksPeriodsSecondPeakViewHolder

/**
 * Shows the alert, the principal period and the second peak rows. Second-peak clicks reach the
 * listener.
 */
class SetSeasonPeaksPeriodsAdapter(
    var items: MutableList<SetSeasonPeaksPeriodsItemType>,
    val listener: SetSeasonPeaksPeriodsInterfaceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks reach it only from second-peak rows, with the arguments the holder passed.
     */
    interface SetSeasonPeaksPeriodsInterfaceListener {
        fun onButtonPress(isChecked: Boolean, position: Int)
        fun onSecondPeriodItemSelected()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal produced by getItemViewType, so indexing values() returns the
        // same entry. The when is used as a value with no else, so it must name every entry.
        return when (SetSeasonPeaksPeriodsType.values()[viewType]) {
            SetSeasonPeaksPeriodsType.ALERT -> SetSeasonPeaksPeriodsAlertViewHolder(
                LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding.inflate(inflater, parent, false)
            )
            SetSeasonPeaksPeriodsType.PRINCIPALPERIOD -> SetSeasonPeaksPeriodsPrincipalPeriodViewHolder(
                LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding.inflate(inflater, parent, false)
            )
            // Only this branch passes a listener: one new relaying object per holder, which
            // changes neither argument.
            SetSeasonPeaksPeriodsType.SECONDPEAK -> SetSeasonPeaksPeriodsSecondPeakViewHolder(
                LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding.inflate(inflater, parent, false),
                object : SetSeasonPeaksPeriodsSecondPeakViewHolder.SetSeasonPeaksPeriodsSecondPeakListener {
                    override fun onSecondPeriodItemSelected() {
                        listener.onSecondPeriodItemSelected()
                    }

                    override fun onButtonPress(isChecked: Boolean, position: Int) {
                        listener.onButtonPress(isChecked, position)
                    }
                }
            )
        }
    }

    /**
     * The holder was built for this position's type, so the cast holds only while the item's type
     * agrees with its subtype; otherwise it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SetSeasonPeaksPeriodsItemType.AlertUIItem -> (holder as SetSeasonPeaksPeriodsAlertViewHolder).bind(item.uiitem)
            is SetSeasonPeaksPeriodsItemType.PrincipalPeriodsUIItem -> (holder as SetSeasonPeaksPeriodsPrincipalPeriodViewHolder).bind(item.uiitem)
            is SetSeasonPeaksPeriodsItemType.SecondPeakUIItem -> (holder as SetSeasonPeaksPeriodsSecondPeakViewHolder).bind(item.uiitem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ordinals follow declaration order from 0, so the first entry, ALERT, gives 0. Reordering the
     * enum changes the numbers but stays consistent, because both directions use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }
}
