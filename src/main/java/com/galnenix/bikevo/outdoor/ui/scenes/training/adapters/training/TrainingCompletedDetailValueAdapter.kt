/*
 * Shows a list of detail value rows with ListAdapter. ListAdapter diffs each submitted list
 * against the previous one using DIFF_CALLBACK, then calls onCreateViewHolder and onBindViewHolder
 * to inflate and fill one holder per row that needs it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingCompletedDetailValueItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.TrainingCompletedDetailValueUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.testcompleted.TrainingCompletedDetailValueViewHolder

class TrainingCompletedDetailValueAdapter :
    ListAdapter<TrainingCompletedDetailValueUIItem, TrainingCompletedDetailValueViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingCompletedDetailValueViewHolder {

        val binding = LayoutTrainingCompletedDetailValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TrainingCompletedDetailValueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrainingCompletedDetailValueViewHolder, position: Int) {

        val item: TrainingCompletedDetailValueUIItem = getItem(position)

        holder.bind(item)
    }

    companion object {
        /**
         * Both checks compare only valueDetail with equals. Two entries with equal valueDetail
         * therefore count as the same unchanged row even if their other fields differ, and they
         * are not rebound. An entry whose valueDetail changes is treated as one row removed and
         * another inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TrainingCompletedDetailValueUIItem>() {
            override fun areItemsTheSame(
                oldItem: TrainingCompletedDetailValueUIItem,
                newItem: TrainingCompletedDetailValueUIItem
            ): Boolean {
                return oldItem.valueDetail == newItem.valueDetail
            }

            override fun areContentsTheSame(
                oldItem: TrainingCompletedDetailValueUIItem,
                newItem: TrainingCompletedDetailValueUIItem
            ): Boolean {
                return oldItem.valueDetail == newItem.valueDetail
            }
        }
    }

}
