/*
 * Builds the training preview screen from a list of sealed-type entries handed to ListAdapter's
 * submitList, which diffs it against the shown list on a background thread before updating rows.
 * Each entry's type enum ordinal serves as the view type. onCreateViewHolder decodes it back into
 * the enum to inflate one of seven bindings with its holder. onBindViewHolder then chooses the
 * bind call by holder class and casts the entry to the subclass that holder takes. Entries are
 * read through getItem, so the adapter sees only the list the diff last committed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.training

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewChartBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewCompleteDescriptionBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewFocusBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewHeaderBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewInfoBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewRecapPrincipalBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPreviewRecapTitleBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewChartViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewFocusViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewInfoViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewRecapCompleteDescriptionsViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewRecapPrincipalViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewholders.preview.TrainingPreviewRecapTitleViewHolder

/**
 * Holds no list of its own. The data lives in ListAdapter's current list and is replaced only by
 * submitting a new list.
 */
class TrainingPreviewAdapter : ListAdapter<TrainingPreviewUiItemType, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TrainingPreviewUiItemType>() {
            // Items of the same type count as the same row; their contents are compared with the
            // data classes' equality, so an entry whose data changed is rebound. Two entries of
            // one type cannot be told apart by the diff.
            override fun areItemsTheSame(oldItem: TrainingPreviewUiItemType, newItem: TrainingPreviewUiItemType) =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: TrainingPreviewUiItemType, newItem: TrainingPreviewUiItemType) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // The when lists all seven constants with no else, so the enum has exactly these and a new
        // constant fails to compile until it gets a branch. For example, an entry whose type is
        // CHART reports CHART.ordinal from getItemViewType, and values()[that ordinal] lands back
        // on the CHART branch to build a TrainingPreviewChartViewHolder.
        return when (TrainingPreviewUiItemType.TrainingPreviewType.values()[viewType]) {

            TrainingPreviewUiItemType.TrainingPreviewType.HEADER -> {
                val binding = LayoutTrainingPreviewHeaderBinding.inflate(inflater, parent, false)
                TrainingPreviewHeaderViewHolder(binding)
            }

            TrainingPreviewUiItemType.TrainingPreviewType.INFO -> {
                val binding = LayoutTrainingPreviewInfoBinding.inflate(inflater, parent, false)
                TrainingPreviewInfoViewHolder(binding)
            }

            TrainingPreviewUiItemType.TrainingPreviewType.CHART -> {
                val binding = LayoutTrainingPreviewChartBinding.inflate(inflater, parent, false)
                TrainingPreviewChartViewHolder(binding)
            }

            TrainingPreviewUiItemType.TrainingPreviewType.FOCUS_DESCRIPTION -> {
                val binding = LayoutTrainingPreviewFocusBinding.inflate(inflater, parent, false)
                TrainingPreviewFocusViewHolder(binding)
            }

            TrainingPreviewUiItemType.TrainingPreviewType.RECAP_PRINCIPAL -> {
                val binding = LayoutTrainingPreviewRecapPrincipalBinding.inflate(inflater, parent, false)
                TrainingPreviewRecapPrincipalViewHolder(binding)
            }

            TrainingPreviewUiItemType.TrainingPreviewType.RECAP_COMPLETE_DESCRIPTION -> {
                val binding = LayoutTrainingPreviewCompleteDescriptionBinding.inflate(inflater, parent, false)
                TrainingPreviewRecapCompleteDescriptionsViewHolder(binding)
            }

            TrainingPreviewUiItemType.TrainingPreviewType.RECAP_TITLE -> {
                val binding = LayoutTrainingPreviewRecapTitleBinding.inflate(inflater, parent, false)
                TrainingPreviewRecapTitleViewHolder(binding)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches follow the holder's class, not the view type, and then cast the entry. If an
        // entry's type value does not match its subclass, for example a Header object reporting
        // INFO, it gets an Info holder and the cast throws ClassCastException. A holder of any
        // other class is left unbound, because there is no else.
        when (holder) {

            is TrainingPreviewHeaderViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.Header)
            }
            is TrainingPreviewInfoViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.Info)
            }
            is TrainingPreviewChartViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.Chart)
            }
            is TrainingPreviewFocusViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.FocusDescription)
            }
            is TrainingPreviewRecapTitleViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.RecapTitle)
            }
            is TrainingPreviewRecapPrincipalViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.RecapPrincipal)
            }
            is TrainingPreviewRecapCompleteDescriptionsViewHolder -> {
                holder.bind(getItem(position) as TrainingPreviewUiItemType.RecapCompleteDescription)
            }
        }
    }

    /**
     * The view type is recomputed from getItem on every call. After a diff commits, a position
     * that now holds another kind of entry reports the new ordinal, and RecyclerView creates or
     * reuses a holder of that kind instead of rebinding the old one.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

}
