/*
 * A RecyclerView view holder for the home screen's training-volume card, with three tabs that
 * switch between a season, a macro and a micro chart. The init block builds the tabs and a
 * listener that redraws the chosen chart from dataItemRef. bind stores the item, sets the title
 * and draws whichever chart chartType names. The season and macro charts share one chart view and
 * the micro chart has its own, so each path shows one view and hides the other. The listener reads
 * dataItemRef, so a tab can only be handled after bind has run once.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.CombinedData
import com.google.android.material.tabs.TabLayout
import com.galnenix.bikevo.outdoor.databinding.LayoutHomeTrainingVolumesItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingChartType
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems
import com.galnenix.bikevo.outdoor.utils.chart.makeHomeMacroChart
import com.galnenix.bikevo.outdoor.utils.chart.makeHomeMicroChart
import com.galnenix.bikevo.outdoor.utils.chart.makeHomeSeasonChart

class HomeTrainingVolumesViewHolder(
    val binding: LayoutHomeTrainingVolumesItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Latest item passed to bind, which the tab listener redraws from; being lateinit, a tab
     * selection before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var dataItemRef: HomeUiItems.TrainingVolumesChartUiItem

    /**
     * Keeps the selected tab across rebinds of this recycled holder, so bind redraws the same
     * chart type instead of resetting; SEASON matches tab id 0, which is added first.
     */
    private var chartType: HomeTrainingChartType = HomeTrainingChartType.SEASON

    init {
        binding.homeChartTabLayout.also {
            it.addTab(binding.homeChartTabLayout.newTab().apply {
                // The ids 0, 1 and 2 are the keys the listener's when matches, so renumbering tabs
                // means changing that when as well.
                this.id = 0
                this.text = itemView.context.getString(HomeTrainingChartType.SEASON.titleResId)
            })
            it.addTab(binding.homeChartTabLayout.newTab().apply {
                this.id = 1
                this.text = itemView.context.getString(HomeTrainingChartType.MACRO.titleResId)
            })
            it.addTab(binding.homeChartTabLayout.newTab().apply {
                this.id = 2
                this.text = itemView.context.getString(HomeTrainingChartType.MICRO.titleResId)
            })
        }
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // does not call it while dataItemRef is still unset.
        binding.homeChartTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any id other than 1 or 2 falls to the season branch; the value of
                // the when becomes the new chartType.
                chartType = when (tab?.id ?: 0) {
                    1 -> {
                        // The season and macro charts share this view, so it is cleared and
                        // invalidated first so that the season chart's data does not remain under
                        // the macro chart.
                        binding.homeMpaChartViewSeasonMacro.clear()
                        binding.homeMpaChartViewSeasonMacro.invalidate()
                        binding.homeMpaChartViewSeasonMacro.visibility = View.VISIBLE
                        binding.homeMpaChartViewMicro.visibility = View.GONE
                        // first throws NoSuchElementException unless xLimits holds an entry whose
                        // first element is MACRO; its second and third elements give the start and
                        // end X.
                        makeHomeMacroChart(
                            data = dataItemRef.homeChartEntries,
                            combinedChartView = binding.homeMpaChartViewSeasonMacro,
                            startX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.MACRO }.second,
                            endX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.MACRO }.third
                        )
                        // Makes the chart recompute after the rebuild; the cast on the next line
                        // fails if the chart's data is not CombinedData.
                        binding.homeMpaChartViewSeasonMacro.notifyDataSetChanged()
                        (binding.homeMpaChartViewSeasonMacro.data as CombinedData).notifyDataChanged()
                        HomeTrainingChartType.MACRO
                    }
                    2 -> {
                        binding.homeMpaChartViewMicro.clear()
                        binding.homeMpaChartViewMicro.invalidate()
                        binding.homeMpaChartViewSeasonMacro.visibility = View.GONE
                        binding.homeMpaChartViewMicro.visibility = View.VISIBLE
                        // The micro chart takes no X limits, so it needs no xLimits entry.
                        makeHomeMicroChart(
                            data = dataItemRef.homeChartEntries,
                            combinedChartView = binding.homeMpaChartViewMicro,
                        )
                        binding.homeMpaChartViewMicro.notifyDataSetChanged()
                        (binding.homeMpaChartViewMicro.data as CombinedData).notifyDataChanged()
                        HomeTrainingChartType.MICRO
                    }
                    else -> {
                        binding.homeMpaChartViewSeasonMacro.clear()
                        binding.homeMpaChartViewSeasonMacro.invalidate()
                        binding.homeMpaChartViewSeasonMacro.visibility = View.VISIBLE
                        binding.homeMpaChartViewMicro.visibility = View.GONE
                        makeHomeSeasonChart(
                            data = dataItemRef.homeChartEntries,
                            combinedChartView = binding.homeMpaChartViewSeasonMacro,
                            startX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.SEASON }.second,
                            endX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.SEASON }.third
                        )
                        binding.homeMpaChartViewSeasonMacro.notifyDataSetChanged()
                        (binding.homeMpaChartViewSeasonMacro.data as CombinedData).notifyDataChanged()
                        HomeTrainingChartType.SEASON
                    }
                }
            }

            // Nothing happens on reselection, so tapping the current tab does not redraw.
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * The blocked overlays are set only here, so the overlay follows the subscriptionExpired value
     * from the last bind; the charts are drawn without the clear and notify calls the listener
     * makes.
     */
    fun bind(item: HomeUiItems.TrainingVolumesChartUiItem, subsciptionExpired: Boolean) {
        dataItemRef = item
        // bind title
        binding.layoutHomeNextSessionTitleTv.setText(item.title)

        // load chart entries
        when (chartType) {
            HomeTrainingChartType.SEASON -> {
                // The overlay of the hidden micro chart is hidden, so only the overlay over the
                // visible chart can appear.
                binding.itemBlockedMicro.root.visibility = View.GONE
                binding.itemBlockedSeasonMacro.root.visibility =
                    if (subsciptionExpired) View.VISIBLE else View.GONE
                binding.homeMpaChartViewSeasonMacro.visibility = View.VISIBLE
                binding.homeMpaChartViewMicro.visibility = View.GONE
                // Uses the season entry of xLimits, so a missing SEASON entry throws here during
                // binding, the same as in the listener.
                makeHomeSeasonChart(
                    data = dataItemRef.homeChartEntries,
                    combinedChartView = binding.homeMpaChartViewSeasonMacro,
                    startX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.SEASON }.second,
                    endX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.SEASON }.third
                )

            }
            HomeTrainingChartType.MACRO -> {
                binding.itemBlockedMicro.root.visibility = View.GONE
                binding.itemBlockedSeasonMacro.root.visibility =
                    if (subsciptionExpired) View.VISIBLE else View.GONE
                binding.homeMpaChartViewSeasonMacro.visibility = View.VISIBLE
                binding.homeMpaChartViewMicro.visibility = View.GONE
                makeHomeMacroChart(
                    data = dataItemRef.homeChartEntries,
                    combinedChartView = binding.homeMpaChartViewSeasonMacro,
                    startX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.MACRO }.second,
                    endX = dataItemRef.xLimits.first { it.first == HomeTrainingChartType.MACRO }.third
                )

            }
            HomeTrainingChartType.MICRO -> {
                // The mirror of the season and macro branches: the shared view and its overlay are
                // hidden, and only the micro overlay follows the subscription flag.
                binding.itemBlockedSeasonMacro.root.visibility = View.GONE
                binding.itemBlockedMicro.root.visibility = if (subsciptionExpired) View.VISIBLE else View.GONE
                binding.homeMpaChartViewSeasonMacro.visibility = View.GONE
                binding.homeMpaChartViewMicro.visibility = View.VISIBLE
                makeHomeMicroChart(
                    data = dataItemRef.homeChartEntries,
                    combinedChartView = binding.homeMpaChartViewMicro,
                )

            }
        }
    }
}
