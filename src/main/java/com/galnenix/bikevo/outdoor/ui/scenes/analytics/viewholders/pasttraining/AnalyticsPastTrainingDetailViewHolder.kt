/*
 * Shows one past-training card in a RecyclerView, with its own nested list of sensor rows. The
 * holder lazily creates one sensor adapter and attaches it in init, so each recycled holder reuses
 * that adapter. bind copies the item's texts into the views, replaces the sensor list and tints
 * the performance value. Taps on the card and taps reported through the sensor-row callback both
 * end in the same outer listener call with this holder's position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewholders.pasttraining

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutAnalyticsPastTrainingTrainingDetailItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.pasttraining.AnalyticsPastTrainingSensorAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.pasttraining.AnalyticsPostTrainingDetailUIItem

@SuppressLint("SetTextI18n")
class AnalyticsPastTrainingDetailViewHolder(
    val binding: LayoutAnalyticsPastTrainingTrainingDetailItemBinding,
    val listener: AnalyticsPastTrainingDetailListener
): RecyclerView.ViewHolder(binding.root) , AnalyticsPastTrainingSensorAdapter.AnalyticsPastTrainingSensorListener {

    /**
     * Created on first access in init, so there is one adapter per holder, reused across every
     * bind.
     */
    val adapter: AnalyticsPastTrainingSensorAdapter by lazy {
        AnalyticsPastTrainingSensorAdapter(
            mutableListOf(),
            this
        )
    }

    /**
     * Set only by bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemRef: AnalyticsPostTrainingDetailUIItem

    init {
        binding.layoutAnalyticsPastTrainingSensorsRv.adapter = adapter
        binding.layoutAnalyticsPastTrainingCv.setOnClickListener {
            // The position is read when the tap happens, not at construction, so it follows moves;
            // it can be RecyclerView.NO_POSITION (-1) while the holder is being removed.
            listener.onItemClicked(bindingAdapterPosition)
        }
    }

    override fun onItemClicked() {
        listener.onItemClicked(bindingAdapterPosition)
    }

    fun bind(item: AnalyticsPostTrainingDetailUIItem) {
        itemRef = item
        binding.layoutAnalyticsPastTrainingTitleTv.setText(itemRef.titleTextResId)
        binding.layoutAnalyticsPastTrainingDateTv.setText(itemRef.dateString)

        binding.layoutAnalyticsPastTrainingModeTv.setText(itemRef.modeTextResId)
        binding.layoutAnalyticsPastTrainingPerformanceTv.setText(itemRef.descriptionPerformanceRedId)
        binding.layoutAnalyticsPastTrainingPerformanceValueTv.setText(itemRef.valuePerformance)
        binding.layoutAnalyticsPastTrainingPerformanceMaxTv.setText(itemRef.valuePerformanceMax)


        // Holders are recycled, so the old sensors must be cleared first; otherwise a reused card
        // would show its previous item's sensors plus the new ones.
        adapter.items.clear()
        adapter.items.addAll(itemRef.sensors)
        adapter.notifyDataSetChanged()


        // The colour is set on every bind because a recycled holder would otherwise keep the last
        // item's tint.
        val color = ContextCompat.getColor(itemView.context, itemRef.scoreColorResIs)
        binding.layoutAnalyticsPastTrainingPerformanceValueTv.setTextColor(color)
    }


    interface AnalyticsPastTrainingDetailListener {
        fun onItemClicked(position: Int)
    }
}
