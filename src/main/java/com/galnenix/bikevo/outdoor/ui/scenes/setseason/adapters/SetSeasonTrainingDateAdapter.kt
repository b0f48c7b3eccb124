/*
 * Shows a mixed list of season-setup rows in a RecyclerView, one row layout and view holder per
 * SetSeasonTrainingTimeType constant. getItemViewType turns each item's type into its ordinal,
 * onCreateViewHolder maps that ordinal back to the constant to pick a layout, and onBindViewHolder
 * casts the item to the matching sealed subtype before binding. Each holder gets an anonymous
 * listener that passes its events on, unchanged, to the single SetSeasonTrainingDateListener given
 * by the host. The adapter reads the shared items list on every call and keeps no copy.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSetNextSeasonAlertItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonChooseDateItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonDurationPlanItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonStartPlaneItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSetSeasonYourPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewholder.SetNextSeasonAlertViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonTrainingTimeType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining.SetSeasonChooseDataViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining.SetSeasonDurationPlanViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining.SetSeasonStartPlanViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewholders.starttraining.SetSeasonYourPlanViewHolder

/**
 * items is read directly for count, type and binding, so a caller that changes the list must also
 * call a notify method before the RecyclerView sees the change.
 */
class SetSeasonTrainingDateAdapter(
    val items: MutableList<SetSeasonDataItemType>,
    val listener: SetSeasonTrainingDateListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always a value that getItemViewType returned, so indexing values() gets back
        // the same constant, e.g. ordinal 2 maps to the third constant declared.
        val setSeasonItem = SetSeasonTrainingTimeType.values()[viewType]
        // The when is an exhaustive expression over the enum, so a new SetSeasonTrainingTimeType
        // constant will not compile until it has a branch here.
        return when (setSeasonItem) {
            SetSeasonTrainingTimeType.CHOOSE_DATA -> {
                val binding = LayoutSetSeasonChooseDateItemBinding.inflate(inflater, parent, false)
                // The holder supplies the row position, so the host knows which row's date picker
                // or switch raised the event.
                SetSeasonChooseDataViewHolder(binding, object : SetSeasonChooseDataViewHolder.SetSeasonChooseDataListener{
                    override fun onShowChooseDataDatePicker(position: Int) {
                        listener.onShowChooseDataDatePicker(position)
                    }

                    override fun onSelectedSwitch(isChecked: Boolean, position: Int) {
                        listener.onSwitchSelected(isChecked, position)
                    }
                })
            }
            SetSeasonTrainingTimeType.START_PLAN -> {
                val binding = LayoutSetSeasonStartPlaneItemBinding.inflate(inflater, parent, false)
                SetSeasonStartPlanViewHolder(binding, object : SetSeasonStartPlanViewHolder.SetSeasonStartPlanListener{
                    override fun onShowTrainingDatePicker(position: Int) {
                        listener.onShowTrainingDatePicker(position)
                    }
                })
            }
            SetSeasonTrainingTimeType.YOUR_PLAN -> {
                val binding = LayoutSetSeasonYourPlanItemBinding.inflate(inflater, parent, false)
                // YOUR_PLAN rows get no listener, so they send no events back to the host.
                SetSeasonYourPlanViewHolder(binding)
            }
            SetSeasonTrainingTimeType.DURATION_PLAN -> {
                val binding = LayoutSetSeasonDurationPlanItemBinding.inflate(inflater, parent, false)
                SetSeasonDurationPlanViewHolder(binding, object : SetSeasonDurationPlanViewHolder.SetSeasonDurationPlanListener{
                    // The holder's duration callback reaches the host as onChipSelected, with both
                    // arguments passed through as they are.
                    override fun onDurationSelection(mouth: Int, isSelected: Boolean) {
                        listener.onChipSelected(mouth, isSelected)
                    }
                })
            }
            SetSeasonTrainingTimeType.ALERT -> {
                val binding = LayoutSetNextSeasonAlertItemBinding.inflate(inflater, parent, false)
                SetNextSeasonAlertViewHolder(binding, object : SetNextSeasonAlertViewHolder.SetNextSeasonAlertListener{
                    override fun onNextSeasonAlertClicked() {
                        listener.onNextSeasonAlertClicked()
                    }
                })
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatching on the view type keeps each holder cast matched to the holder created for
        // that ordinal. The item cast assumes every item's type agrees with its sealed subclass:
        // an item whose type is START_PLAN but is not a StartPlaneUIItem throws
        // ClassCastException.
        when (getItemViewType(position)) {
            SetSeasonTrainingTimeType.START_PLAN.ordinal -> {
                val item = items[position] as SetSeasonDataItemType.StartPlaneUIItem
                (holder as SetSeasonStartPlanViewHolder).bind(item.startPlan)
            }
            SetSeasonTrainingTimeType.DURATION_PLAN.ordinal -> {
                val item = items[position] as SetSeasonDataItemType.ChipsUIItem
                (holder as SetSeasonDurationPlanViewHolder).bind(item.chips)
            }
            SetSeasonTrainingTimeType.CHOOSE_DATA.ordinal -> {
                val item = items[position] as SetSeasonDataItemType.ChooseDate
                (holder as SetSeasonChooseDataViewHolder).bind(item.chooseDate)
            }
            SetSeasonTrainingTimeType.YOUR_PLAN.ordinal -> {
                val item = items[position] as SetSeasonDataItemType.YourPlane
                (holder as SetSeasonYourPlanViewHolder).bind(item.yourPlane)
            }
            SetSeasonTrainingTimeType.ALERT.ordinal -> {
                val item = items[position] as SetSeasonDataItemType.Alert
                (holder as SetNextSeasonAlertViewHolder).bind(item.item)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The ordinal serves as the view type because onCreateViewHolder indexes values() with it.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    /**
     * Host callbacks. Each holder event is sent to exactly one of these methods.
     */
    interface SetSeasonTrainingDateListener {
        fun onShowTrainingDatePicker(position: Int)
        fun onShowChooseDataDatePicker(position: Int)
        fun onSwitchSelected(isChecked: Boolean, position: Int)
        fun onChipSelected(mouth: Int, isSelected: Boolean)
        fun onNextSeasonAlertClicked()
    }
}
