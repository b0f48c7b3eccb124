/*
 * Renders the completed-training screen as one list of mixed rows. Each entry's type enum ordinal
 * becomes the view type, onCreateViewHolder turns it back into the enum to build the matching
 * binding and holder, and onBindViewHolder picks the bind call by holder class and casts the entry
 * to the subclass that holder takes. Footer clicks pass through a forwarding object to the
 * listener given to the constructor.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedDetailGridValuesItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedHeaderItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedPerformanceItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTraningCompletedChartItemBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTraningCompletedFooterItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted.TrainingCompletedChartViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted.TrainingCompletedFooterViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted.TrainingCompletedGridValueViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted.TrainingCompletedHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted.TrainingCompletedPerformanceViewHolder

/**
 * The adapter reads items directly on every count, type and bind call and never diffs it. A caller
 * that changes the list must also call a notify method, or positions will stop matching the rows
 * on screen.
 */
class TrainingCompletedAdapter(
    var items: MutableList<TrainingCompletedItemType>,
    val listener: TrainingCompletedAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // The when names all five constants with no else, so a new constant will not compile until
        // it gets a branch. For example, a GRAPH entry reports GRAPH.ordinal from getItemViewType,
        // and values()[that ordinal] lands back on the GRAPH branch.
        return when (TrainingCompletedItemType.TrainingCompletedType.values()[viewType]) {

            TrainingCompletedItemType.TrainingCompletedType.HEADER -> {
                val binding = LayoutTrainingCompletedHeaderItemBinding.inflate(inflater, parent, false)
                TrainingCompletedHeaderViewHolder(binding)
            }

            TrainingCompletedItemType.TrainingCompletedType.PERFORMANCE -> {
                val binding = LayoutTrainingCompletedPerformanceItemBinding.inflate(inflater, parent, false)
                TrainingCompletedPerformanceViewHolder(binding)
            }

            TrainingCompletedItemType.TrainingCompletedType.GRID_VALUE-> {
                val binding = LayoutTrainingCompletedDetailGridValuesItemBinding.inflate(inflater, parent, false)
                TrainingCompletedGridValueViewHolder(binding)
            }

            TrainingCompletedItemType.TrainingCompletedType.GRAPH -> {
                val binding = LayoutTraningCompletedChartItemBinding.inflate(inflater, parent, false)
                TrainingCompletedChartViewHolder(binding)
            }

            TrainingCompletedItemType.TrainingCompletedType.FOOTER -> {
                val binding = LayoutTraningCompletedFooterItemBinding.inflate(inflater, parent, false)
                // Each footer holder gets its own forwarding object that passes its three
                // callbacks to the adapter's listener. On the way, the repeat click becomes
                // onClickRepeatTraining, with trainingDate and isIndoor passed unchanged.
                TrainingCompletedFooterViewHolder(binding, object :
                    TrainingCompletedFooterViewHolder.TrainingCompletedFooterListener {
                    override fun onClickSave(trainingId: String, platform: String) {
                        listener.onClickSave(trainingId, platform)
                    }

                    override fun onClickBack() {
                        listener.onClickBack()
                    }

                    override fun onClickRepeat(trainingDate: String, isIndoor: Boolean) {
                        listener.onClickRepeatTraining(trainingDate, isIndoor)
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on an entry's type matching its subclass. If they differ, the holder
        // built for that type receives the wrong object and the cast throws ClassCastException. A
        // holder of any other class would be left unbound, because the when has no else.
        when (holder) {
            is TrainingCompletedHeaderViewHolder -> {
                holder.bind(items[position] as TrainingCompletedItemType.HeaderUIItem)
            }
            is TrainingCompletedPerformanceViewHolder -> {
                holder.bind(items[position] as TrainingCompletedItemType.PerformanceUIItem)
            }
            is TrainingCompletedGridValueViewHolder -> {
                holder.bind(items[position] as TrainingCompletedItemType.GridValueUIItem)
            }
            is TrainingCompletedChartViewHolder -> {
                holder.bind(items[position] as TrainingCompletedItemType.ChartUIItem)
            }
            is TrainingCompletedFooterViewHolder -> {
                holder.bind(items[position] as TrainingCompletedItemType.FooterUIItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    interface TrainingCompletedAdapterListener {
        fun onClickSave(trainingId: String, platform: String)
        fun onClickBack()
        fun onClickRepeatTraining(trainingDate: String, isIndoor: Boolean)
    }
}
