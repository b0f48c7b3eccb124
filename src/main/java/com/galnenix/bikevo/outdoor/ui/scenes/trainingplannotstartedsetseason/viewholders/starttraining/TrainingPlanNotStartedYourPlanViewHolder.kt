/*
 * Binds one "your plan" row, hiding its container when the item is not visible and otherwise
 * showing its title and the visible plans in a nested RecyclerView. The nested adapter is created
 * once per holder and attached in init, so each bind only refills its item list and notifies it
 * instead of building a new adapter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewholders.starttraining

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutTrainingPlanNotStartedDateYourPlanItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.adapters.TrainingPlanNotStartedYourPlanItemsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.starttraining.TrainingPlanNotStartedYourPlanUIItem

/**
 * Elemento "Il tuo piano" con la lista dei piani visibili
 */
class TrainingPlanNotStartedYourPlanViewHolder(val binding: LayoutTrainingPlanNotStartedDateYourPlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazily created with an empty mutable list; bind fills this list in place, so the adapter
     * instance must stay the same across binds.
     */
    private val itemsAdapter by lazy {
        TrainingPlanNotStartedYourPlanItemsAdapter(
            mutableListOf()
        )
    }

    init {
        /**
         * Inzializza RecyclerView [TrainingPlanNotStartedYourPlanViewHolder.itemsAdapter]
         */
        binding.layoutSetSeasonYourPlanRv.adapter = itemsAdapter
    }

    /**
     * Setta l'item
     */
    fun bind(item: TrainingPlanNotStartedYourPlanUIItem) {
        // A hidden item only collapses the container; the nested list and title are left
        // untouched.
        if (!item.isVisible) {
            binding.layoutSetSeasonYourPlanConstraintLayout.visibility = View.GONE
        } else {
            binding.layoutSetSeasonYourPlanConstraintLayout.visibility = View.VISIBLE

            /**
             * Setta il Titolo
             */
            binding.layoutSetSeasonYourPlanTitleTv.setText(item.titleTextResId)
            /**
             * Resetta la lista di item da visualizzare dentro la RecyclerView [TrainingPlanNotStartedYourPlanViewHolder.itemsAdapter]
             */
            itemsAdapter.items.clear()
            /**
             * Imposta la lista degli item visibili
             */
            item.plans = item.plans.filter { it.isVisible }
            // The filtered list is also written back to item.plans, so the UI item keeps only
            // visible plans after the first bind.
            itemsAdapter.items.addAll(item.plans)
            // A full refresh is used because the whole list is replaced on every bind.
            itemsAdapter.notifyDataSetChanged()
        }
    }
}
