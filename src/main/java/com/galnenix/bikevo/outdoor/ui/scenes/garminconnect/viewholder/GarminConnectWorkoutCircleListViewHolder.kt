/*
 * Binds one row of a titled workout list whose entries are drawn by a nested RecyclerView using
 * its own GarminConnectWorkoutCircleAdapter. The holder registers itself as that adapter's
 * listener, so a tap goes from the inner item to this holder and then on to the outer
 * GarminConnectWorkoutCircleListListener. Each bind replaces the inner adapter's list contents in
 * place and refreshes it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectWorkoutCircleListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters.GarminConnectWorkoutCircleAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem

class GarminConnectWorkoutCircleListViewHolder(
    val binding: LayoutGarminConnectWorkoutCircleListItemBinding,
    val listener: GarminConnectWorkoutCircleListListener
) : RecyclerView.ViewHolder(binding.root), GarminConnectWorkoutCircleAdapter.GarminConnectWorkoutCircleListener {
    // region Private properties
    private val adapter: GarminConnectWorkoutCircleAdapter by lazy {
        GarminConnectWorkoutCircleAdapter(
            garminItems = mutableListOf(),
            listener = this
        )
    }
    // endregion

    // region Constructor
    init {
        // Attaching it in init creates the lazy adapter once per holder, so later binds reuse that
        // adapter instead of building a new one.
        binding.garminConnectWorkoutListCircleItemRv.adapter = adapter
    }
    // endregion

    // region Public methods
    fun bind(item: GarminConnectItems.WorkoutListUiItem) {
        binding.garminConnectWorkoutListItemTitle.setText(item.titleTextResId)

        // Clearing first means a recycled holder shows only this item's workouts; an empty
        // workoutList leaves the inner list empty.
        adapter.garminItems.clear()
        adapter.garminItems.addAll(item.workoutList)

        // The whole list was replaced, so a full refresh is used rather than per-item
        // notifications.
        adapter.notifyDataSetChanged()
    }
    // endregion

    // region GarminConnectWorkoutCircleAdapter.GarminConnectWorkoutCircleListener methods
    override fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int) {
        // Item and position are passed on unchanged.
        listener.onWorkoutItemClicked(item, position)
    }
    // endregion

    // region Listener
    interface GarminConnectWorkoutCircleListListener {
        fun onWorkoutItemClicked(item: GarminConnectGarminListItemUiItem, position: Int)
    }
    // endregion
}
