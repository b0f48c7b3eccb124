/*
 * Binds a session card that holds a ViewPager2 of training items with a tab strip, and reports the
 * id of whichever page the user lands on. bind stores the item, fills the title and the date
 * range, and hands the item's list to one adapter that is reused. It then reattaches a
 * TabLayoutMediator. The page callback registered in init reads the stored item, so bind must run
 * before any page is selected.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.galnenix.bikevo.outdoor.databinding.LayoutGarminConnectSessionListItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters.GarminTrainingListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectTrainingUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils

class GarminConnectSessionListViewHolder(
    private val binding: LayoutGarminConnectSessionListItemBinding,
    val listener: GarminConnectSessionListInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder and reused across binds; only its items list is replaced.
     */
    private val trainingListAdapter by lazy { GarminTrainingListAdapter(arrayListOf()) }

    private lateinit var itemRef: GarminConnectItems.SessionListUiItem

    private var tabLayoutMediator: TabLayoutMediator? = null

    init {
        binding.garminConnectSessionPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // The position indexes listUiItem directly because the adapter shows that same
                // list. Each entry must be a GarminConnectTrainingUiItem, or the cast throws.
                listener.onSessionIdSelected((itemRef.listUiItem[position] as GarminConnectTrainingUiItem).id)
            }
        })
    }

    fun bind(item: GarminConnectItems.SessionListUiItem) {
        itemRef = item
        binding.garminConnectSessionTitle.setText(item.title)
        // rangeDate is a format string resource; its two arguments are the cycle start and end
        // dates, each formatted as day/month/year.
        binding.garminConnectSessionDescription.text = binding.root.context.getString(
            item.rangeDate,
            DateUtils.formatDate(
                item.datecycleStartingDate,
                "dd/MM/yyyy"
            ),
            DateUtils.formatDate(
                item.datecycleEndingDate,
                "dd/MM/yyyy"
            )
        )

        binding.garminConnectSessionPager.adapter = trainingListAdapter
        trainingListAdapter.items = item.listUiItem
        trainingListAdapter.notifyDataSetChanged()
        // Runs after the adapter is set, because attaching a TabLayoutMediator to a pager that has
        // no adapter throws.
        setTabLayoutMediator()
    }

    private fun setTabLayoutMediator() {
        // Detaching the previous mediator first keeps a recycled holder from leaving an old one
        // attached to the same tabs and pager.
        tabLayoutMediator?.detach()
        // With autoRefresh true, the tabs are rebuilt when the adapter reports changes; the empty
        // configuration leaves each tab without text or icon.
        tabLayoutMediator = TabLayoutMediator(binding.onBoardingTL, binding.garminConnectSessionPager, true) { _, _ ->
            // nothing to do.
        }.also { it.attach() }
    }

    interface GarminConnectSessionListInterface {
        fun onSessionIdSelected(idSession: String)
    }
}
