/*
 * Turns an engine profile into ordered rows for a main list and a bottom sheet, then sends them to
 * the view through useCaseLiveData. mapItem builds the main rows from the Engines it is given.
 * mapWebView builds the bottom-sheet rows from a bundled JSON asset that it parses into
 * myProfileResponse. Both paths go through getUiItemsByEngine, whose addChartsData step sets
 * switchType and may set engineGraphToShow, so the switch handlers act on whichever build ran
 * last. onSwitch and onSwitchMocked change the graph row's typeToShow in place and re-send the
 * rows.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getFormatDurationForChart
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.models.responses.myprofile.engine.Engines
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileEngineBottomSheetType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.engine.EngineGraphType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileEngineBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineAlertUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineBottomValuesGraphUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineGraphUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineInfoZoneUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSettingsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSwitchUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import java.io.BufferedReader
import kotlin.math.pow

class ProfileMyEngineViewModel: BaseViewModel() {

    /**
     * Rows of the main list. onSwitch edits its graph row in place and sends this same list again.
     */
    private var items: MutableList<ProfileEngineBottomSheetItemType> = mutableListOf()
    private var itemsBottomSheet: List<ProfileEngineBottomSheetItemType> = listOf()

    /**
     * The graph type the graph row starts on, and later the type onSwitch last chose.
     * addChartsData sets it to HR when both speed and hr charts exist.
     */
    private var engineGraphToShow: EngineGraphType = EngineGraphType.W_KG
    private var engineGraphMockedToShow: EngineGraphType = EngineGraphType.W_KG
    /**
     * The chart family found by the last getUiItemsByEngine call: WATT for power charts, SPEED for
     * speed or heart-rate charts. It decides which pair of types both switch handlers toggle
     * between.
     */
    private var switchType: EngineGraphType = EngineGraphType.W_KG
    private var switchTypeMocked: EngineGraphType = EngineGraphType.W_KG

    fun mapItem(engineData: Engines) {
        // Replaces the rows, so a recreated view calling this again does not duplicate them.
        items = getUiItemsByEngine(engineData, false)
        useCaseLiveData.value = Event(ProfileMyEngineUseCase.ShowItems(items))
    }

    /**
     * loadInfo must run first, because myProfileResponse is lateinit and is assigned only there.
     * The true flag leaves out the header and alert rows.
     */
    fun mapWebView() {
        loadInfo()
        itemsBottomSheet = getUiItemsByEngine(myProfileResponse.engine, true)
        useCaseLiveData.value = Event(ProfileMyEngineUseCase.ShowBottomSheetItems(itemsBottomSheet))
    }

    /**
     * Checked picks the second type of the pair: W_KG over WATT for power, HR over SPEED
     * otherwise. Nothing is sent if the list has no graph row; UpdateItem carries the whole list
     * plus the changed row's position.
     */
    fun onSwitch(isChecked: Boolean) {
        when (switchType) {
            EngineGraphType.WATT -> engineGraphToShow = if(isChecked) EngineGraphType.W_KG else EngineGraphType.WATT
            else -> engineGraphToShow = if(isChecked) EngineGraphType.HR else EngineGraphType.SPEED
        }
        items.firstOrNull { it.type == ProfileEngineBottomSheetType.GRAPH }?.let {
            (it as ProfileEngineBottomSheetItemType.GraphUIItem).uiitem.typeToShow = engineGraphToShow
            val index = items.indexOfFirst { it.type ==  ProfileEngineBottomSheetType.GRAPH}
            if(index != -1) {
                useCaseLiveData.value = Event(ProfileMyEngineUseCase.UpdateItem(items,  index))
            }
        }
    }

    /**
     * Makes the same choice as onSwitch but on the bottom-sheet rows, and it re-sends the whole
     * list rather than a single position.
     */
    fun onSwitchMocked(isChecked: Boolean) {
        when (switchType) {
            EngineGraphType.WATT -> engineGraphMockedToShow = if(isChecked) EngineGraphType.W_KG else EngineGraphType.WATT
            else -> engineGraphMockedToShow = if(isChecked) EngineGraphType.HR else EngineGraphType.SPEED
        }
        itemsBottomSheet.firstOrNull { it.type == ProfileEngineBottomSheetType.GRAPH }?.let {
            (it as ProfileEngineBottomSheetItemType.GraphUIItem).uiitem.typeToShow = engineGraphMockedToShow
            val index = itemsBottomSheet.indexOfFirst { it.type ==  ProfileEngineBottomSheetType.GRAPH}
            if(index != -1) {
                useCaseLiveData.value = Event(ProfileMyEngineUseCase.ShowBottomSheetItems(itemsBottomSheet))
            }
        }
    }

    /**
     * Rows come in this order: header or alert (only when mock is false), settings, optional
     * switch and graph, then either the recap pair plus every table row or just the first two
     * table rows. charts needs an element, recap needs two entries when showAlertPower is false,
     * and table needs two otherwise; if any is shorter, indexing throws.
     */
    private fun getUiItemsByEngine(engineData: Engines, mock: Boolean) : MutableList<ProfileEngineBottomSheetItemType> {
        val items = mutableListOf<ProfileEngineBottomSheetItemType>()

        if(!mock) {
            //type
            if(engineData.userType.isNotEmpty() && engineData.showAlertPower != true) {
                val item = ProfileEngineHeaderUIItem(
                    userName = SessionManager.userProfile?.firstName ?: "",
                    userType = engineData.userType
                )
                items.add(ProfileEngineBottomSheetItemType.HeaderUIItem(item))
            }
            if(engineData.showAlertPower == true) {
                val item = ProfileEngineAlertUIItem(textTitleResId = R.string.prf2_tipologia_ciclista_no_watt_alert_part_one)
                items.add(ProfileEngineBottomSheetItemType.AlertUIItem(item))
            }
        }

        //settings
        val settingsItem = ProfileEngineSettingsUIItem(isVisible = false)
        items.add(ProfileEngineBottomSheetItemType.SettingsUIItem(settingsItem))

        // add chart data
        addChartsData(engineData, items)

        // Only an explicit false reaches this branch; true and null both take the else path.
        // Example: null with a non-empty userType gives header, settings, chart rows, then
        // table[0] and table[1].
        if(engineData.showAlertPower == false) {
            //bottom graph
            val item = ProfileEngineBottomValuesGraphUIItem(
                titleText = engineData.recap.first().name,
                valueTextPower = engineData.recap.first().value,
                textUnitOfMeasurePower = engineData.recap.first().unit,
                titleTextRight = engineData.recap[1].name,
                valueTextFTP = engineData.recap[1].value,
                textUnitOfMeasureFTP = engineData.recap[1].unit,
            )
            items.add(ProfileEngineBottomSheetItemType.EngineBottomValuesGraphUIItem(item))

            //info zone items
            engineData.table.forEach { engine ->
                val infoItem = ProfileEngineInfoZoneUIItem(textTitle = engine.name, valueText = "${engine.value} ${engine.unit}")
                items.add(ProfileEngineBottomSheetItemType.InfoZoneUIItem(infoItem))
            }

        } else { //2 items for zona
            val firstItem = engineData.table[0]
            val infoItem = ProfileEngineInfoZoneUIItem(textTitle = firstItem.name, valueText = "${firstItem.value} ${firstItem.unit}")
            items.add(ProfileEngineBottomSheetItemType.InfoZoneUIItem(infoItem))

            val secondItem = engineData.table[1]
            val infoSecondItem = ProfileEngineInfoZoneUIItem(textTitle = secondItem.name, valueText = "${secondItem.value} ${secondItem.unit}")
            items.add(ProfileEngineBottomSheetItemType.InfoZoneUIItem(infoSecondItem))
        }

        return items;
    }

    /**
     * Power charts take priority over speed and heart-rate charts. When charts[0] has none of the
     * four, neither a switch nor a graph row is added.
     */
    private fun addChartsData(engineData: Engines, items: MutableList<ProfileEngineBottomSheetItemType>) {
        if(engineData.charts[0].charts.watt != null || engineData.charts[0].charts.wKg != null) {
            switchType = EngineGraphType.WATT
            // A switch is offered only when both charts of the pair exist. When a title is null,
            // its label falls back to the first or second key of the first chart.
            if(engineData.charts[0].charts.watt != null && engineData.charts[0].charts.wKg != null) {
                val item = ProfileEngineSwitchUIItem(
                    uncheckedValueString = engineData.charts[0].charts.watt?.title ?: engineData.charts.first().keys.first(),
                    isChecked = false,
                    checkedValueString = engineData.charts[0].charts.wKg?.title ?: engineData.charts.first().keys[1]
                )
                items.add(ProfileEngineBottomSheetItemType.SwitchUIItem(item))
            }

            val graphItem = ProfileEngineGraphUIItem(
                watt = getInfoByElement(engineData.charts[0].charts.watt),
                wKg = getInfoByElement(engineData.charts[0].charts.wKg),
                speed = null,
                hr = null,
                typeToShow = engineGraphToShow
            )
            items.add(ProfileEngineBottomSheetItemType.GraphUIItem(graphItem))
        } else if(engineData.charts[0].charts.speed != null || engineData.charts[0].charts.hr != null) {
            switchType = EngineGraphType.SPEED
            if(engineData.charts[0].charts.speed != null && engineData.charts[0].charts.hr != null) {
                // When both speed and heart-rate charts are present, the graph starts on HR.
                engineGraphToShow = EngineGraphType.HR
                // With the power alert on, no switch appears and speed data is left out below, so
                // only heart rate is plotted.
                if(engineData.showAlertPower == false) {
                    val item = ProfileEngineSwitchUIItem(
                        uncheckedValueString = engineData.charts[0].charts.speed?.title ?: engineData.charts.first().keys.first(),
                        isChecked = false,
                        checkedValueString = engineData.charts[0].charts.hr?.title ?: engineData.charts.first().keys[1]
                    )
                    items.add(ProfileEngineBottomSheetItemType.SwitchUIItem(item))
                }
            }
            val graphItem = ProfileEngineGraphUIItem(
                watt = null,
                wKg = null,
                speed = if(engineData.showAlertPower == false) getInfoByElement(engineData.charts[0].charts.speed) else null,
                hr = getInfoByElement(engineData.charts[0].charts.hr),
                typeToShow = engineGraphToShow
            )
            items.add(ProfileEngineBottomSheetItemType.GraphUIItem(graphItem))
        }
    }

    private fun loadInfo() {
        val jsonString = BikevoApp.instance.assets.open("userprofiling/profile_fake_data.json").bufferedReader().use(BufferedReader::readText)
        val gson = Gson()
        myProfileResponse = gson.fromJson(jsonString, MyProfileResponse::class.java)
    }

    /**
     * Builds one series per legend label, not per season. Seasons that share a label, such as two
     * older seasons both labelled last, merge into the first one's series and keep its color and
     * type. A null element gives empty series and categories, an empty title and maxY 0.
     */
    private fun getInfoByElement(element: Engines.ChartElement?): ProfileEngineGraphUIItem.ChartEngineInfo {
        val list: MutableList<ProfileEngineGraphUIItem.ChartEngineSeries> = mutableListOf()
        // Holds the distinct times as strings, in first-seen order and sorted only within each
        // season. For example, seasons with times [300, 60] then [60, 1200] give 60, 300, 1200.
        val listtimemin: MutableList<String> = mutableListOf()
        element?.data?.forEach { season ->
            season.data.sortedBy { it.time }.forEach { data ->
                if(!listtimemin.contains("${data.time}")) {
                    listtimemin.add("${data.time}")
                }
            }
        }
        // The greatest date, found by a descending sort. Seasons with this date are labelled
        // current unless they are marked best.
        val latestDate = element?.data?.map { it.date }?.sortedByDescending { it }?.firstOrNull() ?: ""

        // Starts at 0, so maxY is never below 0, even when every value is negative.
        var myMax: Double = 0.0

        // Because times are the outer loop, each series receives its points in listtimemin order.
        listtimemin.forEach { timeStr ->
            element?.data?.forEach { season ->
                val resId = if(season.isBest) { R.string.prf2_motore_my_engine_legenda_performance_best } else { if(season.date == latestDate) R.string.prf2_motore_my_engine_legenda_performance_current else R.string.prf2_motore_my_engine_legenda_performance_last }
                season.data.forEach { data ->
                    if("${data.time}" == timeStr) {
                        var existInList = list.firstOrNull { it.nameLineResId == resId }
                        if(existInList == null) {
                            existInList = ProfileEngineGraphUIItem.ChartEngineSeries(
                                entries = mutableListOf(),
                                color = season.color,
                                nameLineResId = resId,
                                type = season.type
                            )
                            list.add(existInList)
                        }
                        if(myMax < data.value) {
                            myMax = data.value
                        }
                        // The x value is the time raised to the power 0.1, which squeezes long
                        // durations: 60 maps to about 1.51 and 3600 to about 2.27.
                        existInList.entries.add(Entry(data.time.toDouble().pow(0.1).toFloat(), data.value.toFloat()))
                    }
                }
            }
        }

        return ProfileEngineGraphUIItem.ChartEngineInfo(
            series =  list,
            categories = listtimemin.map { timestamp -> timestamp.toLong().getFormatDurationForChart() },
            title = element?.title ?: "",
            maxY = myMax
        )
    }

    /**
     * Messages to the view: ShowItems for the main list, ShowBottomSheetItems for the bottom
     * sheet, and UpdateItem for the main list with the position of the changed row.
     */
    sealed class ProfileMyEngineUseCase {
        data class ShowItems(val items: List<ProfileEngineBottomSheetItemType>) : ProfileMyEngineUseCase()
        data class ShowBottomSheetItems(val items: List<ProfileEngineBottomSheetItemType>) : ProfileMyEngineUseCase()
        data class UpdateItem(val items: List<ProfileEngineBottomSheetItemType>, val position: Int) : ProfileMyEngineUseCase()
    }

    /**
     * Only loadInfo assigns this. Reading it before mapWebView has called loadInfo throws.
     */
    private lateinit var myProfileResponse: MyProfileResponse
    val useCaseLiveData = MutableLiveData<Event<ProfileMyEngineUseCase>>()
}
