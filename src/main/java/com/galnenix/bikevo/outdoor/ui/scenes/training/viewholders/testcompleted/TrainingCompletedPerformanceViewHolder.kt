/*
 * Shows one performance score row: a title, the score value, its maximum and a description. The
 * score value is tinted with a colour chosen per item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedPerformanceItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType

class TrainingCompletedPerformanceViewHolder(val binding: LayoutTrainingCompletedPerformanceItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrainingCompletedItemType.PerformanceUIItem){
        with(binding){
            layoutTrainingCompletedPerformanceTitleTv.setText(item.titleTextResId)
            layoutTrainingCompletedPerformanceValueTv.setText(item.valuePerformance)
            layoutTrainingCompletedPerformanceMaxTv.setText(item.valueMax)
            layoutTrainingCompletedPerformanceDescriptionTv.setText(item.description)

            // scoreColorResIs is a colour resource id that is resolved to a colour int before use.
            // The colour is set on every bind, so a recycled row never keeps the previous score's
            // tint.
            val valueColor = ContextCompat.getColor(itemView.context, item.scoreColorResIs)
            layoutTrainingCompletedPerformanceValueTv.setTextColor(valueColor)
        }


    }
}
