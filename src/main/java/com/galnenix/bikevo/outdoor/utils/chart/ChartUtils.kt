/*
 * Configures an MPAndroidChart CombinedChart for three home training views (season, macro and
 * micro) from one flat list of ChartEntry items, and picks the value of the next chart type for a
 * sub-menu title. Each builder sets the same static, non-interactive look and then keeps only the
 * entries whose parentChartName contains its type's value. It groups those entries by title into
 * datasets and builds a custom legend. It then replaces the x-axis limit lines and assigns a fresh
 * CombinedData last, after all configuration. Season and macro draw filled curves with dashed
 * vertical date lines, while micro draws one bar slot per calendar day.
 */
package com.galnenix.bikevo.outdoor.utils.chart

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.helpers.charts.HomeChartMicroIndexAxisFormatter
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTrainingChartType
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import timber.log.Timber

/**
 * Imposta i parametri del grafico
 *
 * @param data lista delle entry del grafico
 * @param combinedChartView il grafico
 * @param startX il valore asse x minimo
 * @param endX il valore asse x massimo
 */
fun makeHomeSeasonChart(
    data: List<ChartEntry>,
    combinedChartView: CombinedChart,
    startX: Float,
    endX: Float
) {
    // Touch, drag, scaling and pinch are all disabled so the chart is display-only; both axes
    // animate for 500 ms each time this runs.
    combinedChartView.apply {
        animateXY(500, 500)
        setDrawGridBackground(false)
        setDrawBarShadow(false)
        isHighlightFullBarEnabled = false
        setMaxHighlightDistance(20f)
        isDragEnabled = false
        setTouchEnabled(false)
        setExtraOffsets(0f, 0f, 0f, 0f)
        setScaleEnabled(false)
        setPinchZoom(false)
        setBorderWidth(0f)
        description = null
    }

    // The visible x window comes from the caller instead of the data, so it stays fixed whichever
    // entries exist; x labels are hidden.
    combinedChartView.xAxis.apply {
        axisMinimum = startX
        axisMaximum = endX
        setDrawAxisLine(false)
        setDrawGridLines(false)
        setDrawLabels(false)
        valueFormatter = null
    }

    // Granularity 1 keeps left-axis steps at whole units, even though its labels are hidden.
    combinedChartView.axisLeft.apply {
        granularity = 1f
        isGranularityEnabled = true
        setDrawAxisLine(true)
        setDrawLabels(false)
        setDrawGridLines(false)
    }

    combinedChartView.axisRight.apply {
        setDrawAxisLine(true)
        setDrawLabels(false)
        setDrawGridLines(false)
    }



    // Holds both line and bar data; it is filled only at the end, once datasets, legend and limit
    // lines are built.
    val _data = CombinedData()

    val lineData = mutableListOf<LineDataSet>()
    val lines = mutableListOf<LimitLine>()
    val legendEntries = mutableListOf<LegendEntry>()


    /********* LINE CHART DATASET ********/
    val seasonData = data.filter {
        // This uses a substring match rather than equality, so any parentChartName that includes
        // the SEASON value is kept.
        it.parentChartName.contains(HomeTrainingChartType.SEASON.value)
    }
    // Entries are sorted by x before grouping, so each dataset receives ascending x values, as
    // MPAndroidChart line drawing expects.
    val sortedLineEntries = seasonData.filterIsInstance<ChartEntry.LineEntry>()
        .sortedBy { it.xValue }
    // distinctBy keeps the first occurrence, so a series takes the color of its lowest-x entry:
    // "A" at x=1 in red and "A" at x=3 in blue give one red series.
    val listOfLineEntries = sortedLineEntries
        .distinctBy { it.title }
        .map { Pair(it.title, it.color) }

    // Builds one LineDataSet per distinct title by filtering the whole sorted list again for each
    // title.
    listOfLineEntries.forEach { titleColorPair ->
        val seasonLineEntries = sortedLineEntries
            .filter { it.title == titleColorPair.first }
            .map { Entry(it.xValue, it.yValue) }

        val dataSet = LineDataSet(seasonLineEntries, titleColorPair.first).apply {
            // A null color leaves the library's default line and fill color.
            titleColorPair.second?.let(::setColor)
            titleColorPair.second?.let(::setFillColor)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        lineData.add(dataSet)
    }
    /********************/

    /********* VERTICAL LINES ********/
    val listOfVerticalLineEntries = seasonData.filterIsInstance<ChartEntry.VerticalLineEntry>()
        .distinctBy { it.title.substringAfter("-").substringBefore("-") }
        .map { Pair(it.title, it.color) }

    // Every vertical entry becomes a limit line, with no de-duplication; the de-duplicated list
    // above, keyed on the text between the first and second "-" (for example "a-Race-b" gives
    // "Race"), feeds only the legend.
    val listOfAllVerticalLineEntries = seasonData.filterIsInstance<ChartEntry.VerticalLineEntry>()
        .sortedBy { it.xValue }

    listOfAllVerticalLineEntries.forEach { entry ->
        val x: Float = entry.xValue
        // A "Today" line shows its title literally; any other line is labelled with its date
        // formatted as "MMM, yy".
        val label = if (entry.title == "Today") {
            entry.title
        } else {
            DateUtils.getDateString(entry.dateMillisecondsLong, "MMM, yy")
        }
        // The dash pattern comes from the entry's lineLenght, lineSpace and linePhase fields.
        LimitLine(x, label).apply {
            entry.color?.let(::setLineColor)
            lineWidth = entry.lineWidth
            if (entry.title != "Today") {
                // Only date lines move their label to the bottom-left; "Today" keeps the library's
                // default label position.
                labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
            }
            enableDashedLine(entry.lineLenght, entry.lineSpace, entry.linePhase)
        }.also(lines::add)
    }

    /********************/

    /********* LEGEND ********/


    val listOfLegendEntries = (listOfVerticalLineEntries + listOfLineEntries).filter {
        // Vertical-line pairs come before line-series pairs, and a pair titled exactly "Today"
        // gets no legend entry.
        it.first != "Today"
    }

    listOfLegendEntries.forEach { pair ->
        LegendEntry().apply {
            // The label is the middle "-" segment; a title without "-" is used whole, because
            // substringAfter and substringBefore return the full string when the delimiter is
            // missing.
            label = pair.first.substringAfter("-").substringBefore("-")
            // The shape is chosen on the full title: one containing "Sub" gets a line symbol, and
            // anything else gets a circle.
            form = if (pair.first.contains("Sub")) {
                Legend.LegendForm.LINE
            } else {
                Legend.LegendForm.CIRCLE
            }
            pair.second?.let {
                formColor = it
            }
        }.also(legendEntries::add)
    }

    combinedChartView.legend.apply {
        setCustom(legendEntries)
        horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        textSize = 12f
        textColor = combinedChartView.context.getColor(R.color.color_sixth_text)
    }
    /********************/

    combinedChartView.xAxis.apply {
        // Limit lines are cleared before being added, so repeated builds on the same chart do not
        // pile up lines.
        removeAllLimitLines()
        lines.forEach(::addLimitLine)
    }

    _data.setData(LineData(lineData.toList()))
    // The bar slot of the combined data holds an empty set, so this chart draws lines only.
    _data.setData(BarData(listOf<IBarDataSet>()))

    // Data is assigned after all axis, legend and limit-line setup.
    combinedChartView.data = _data
}

/**
 * Imposta i parametri del grafico
 *
 * @param data lista delle entry del grafico
 * @param combinedChartView il grafico
 * @param startX il valore asse x minimo
 * @param endX il valore asse x massimo
 */
fun makeHomeMacroChart(
    data: List<ChartEntry>,
    combinedChartView: CombinedChart,
    startX: Float,
    endX: Float
) {
    // This is the same static setup as the season chart.
    combinedChartView.apply {
        animateXY(500, 500)
        setDrawGridBackground(false)
        setDrawBarShadow(false)
        isHighlightFullBarEnabled = false
        setMaxHighlightDistance(20f)
        isDragEnabled = false
        setTouchEnabled(false)
        setExtraOffsets(0f, 0f, 0f, 0f)
        setScaleEnabled(false)
        setPinchZoom(false)
        setBorderWidth(0f)
        description = null
    }

    // Unlike the season chart, the x-axis line and vertical grid lines are drawn here.
    combinedChartView.xAxis.apply {
        axisMinimum = startX
        axisMaximum = endX
        setDrawAxisLine(true)
        setDrawGridLines(true)
        setDrawLabels(false)
        valueFormatter = null
    }

    combinedChartView.axisLeft.apply {
        granularity = 1f
        isGranularityEnabled = true
        setDrawAxisLine(true)
        setDrawLabels(false)
        // Horizontal grid lines are also drawn, which the season chart omits.
        setDrawGridLines(true)
    }

    combinedChartView.axisRight.apply {
        setDrawAxisLine(true)
        setDrawLabels(false)
        setDrawGridLines(false)
    }

    val _data = CombinedData()

    val lineData = mutableListOf<LineDataSet>()
    val lines = mutableListOf<LimitLine>()
    val legendEntries = mutableListOf<LegendEntry>()


    /********* LINE CHART DATASET ********/
    val macroData = data.filter {
        // This is the same substring filter as the season chart, here on the MACRO value.
        it.parentChartName.contains(HomeTrainingChartType.MACRO.value)
    }
    val sortedLineEntries = macroData.filterIsInstance<ChartEntry.LineEntry>()
        .sortedBy { it.xValue }
    val listOfLineEntries = sortedLineEntries
        .distinctBy { it.title }
        .map { Pair(it.title, it.color) }

    listOfLineEntries.forEach { titleColorPair ->
        val macroLineEntries = sortedLineEntries
            .filter { it.title == titleColorPair.first }
            .map { Entry(it.xValue, it.yValue) }

        val dataSet = LineDataSet(macroLineEntries, titleColorPair.first).apply {
            titleColorPair.second?.let(::setColor)
            titleColorPair.second?.let(::setFillColor)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        lineData.add(dataSet)
    }
    /********************/

    /********* VERTICAL LINES ********/
    val listOfVerticalLineEntries = macroData.filterIsInstance<ChartEntry.VerticalLineEntry>()
        .distinctBy { it.title.substringAfter("-").substringBefore("-") }
        .map { Pair(it.title, it.color) }

    val listOfAllVerticalLineEntries = macroData.filterIsInstance<ChartEntry.VerticalLineEntry>()
        .sortedBy { it.xValue }

    listOfAllVerticalLineEntries.forEach { entry ->
        val x: Float = entry.xValue
        val label = if (entry.title == "Today") {
            entry.title
        } else {
            // Date labels use day and month split over two lines instead of month and year.
            DateUtils.getDateString(entry.dateMillisecondsLong, "dd,\nMMM")
        }
        LimitLine(x, label).apply {
            entry.color?.let(::setLineColor)
            lineWidth = entry.lineWidth
            if (entry.title != "Today") {
                labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
            }
            enableDashedLine(entry.lineLenght, entry.lineSpace, entry.linePhase)
        }.also(lines::add)
    }

    /********************/

    /********* LEGEND ********/

    val listOfLegendEntries = (listOfVerticalLineEntries + listOfLineEntries).filter {
        it.first != "Today"
    }

    listOfLegendEntries.forEach { pair ->
        LegendEntry().apply {
            label = pair.first.substringAfter("-").substringBefore("-")
            form = if (pair.first.contains("Sub")) {
                Legend.LegendForm.LINE
            } else {
                Legend.LegendForm.CIRCLE
            }
            pair.second?.let {
                formColor = it
            }
        }.also(legendEntries::add)
    }

    combinedChartView.legend.apply {
        setCustom(legendEntries)
        horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        textSize = 12f
        textColor = combinedChartView.context.getColor(R.color.color_sixth_text)
    }

    /********************/

    combinedChartView.xAxis.apply {
        removeAllLimitLines()
        lines.forEach(::addLimitLine)
    }

    _data.setData(LineData(lineData.toList()))
    _data.setData(BarData(listOf<IBarDataSet>()))

    combinedChartView.data = _data
}

/**
 * Imposta i parametri del grafico
 *
 * @param data lista delle entry del grafico
 * @param combinedChartView il grafico
 */
fun makeHomeMicroChart(
    data: List<ChartEntry>,
    combinedChartView: CombinedChart
) {
    combinedChartView.apply {
        animateXY(500, 500)
        setDrawGridBackground(false)
        setDrawBarShadow(false)
        isHighlightFullBarEnabled = false
        setMaxHighlightDistance(20f)
        isDragEnabled = false
        setTouchEnabled(false)
        setExtraOffsets(0f, 0f, 0f, 0f)
        setScaleEnabled(false)
        setPinchZoom(false)
        setBorderWidth(0f)
        description = null
    }

    // No x range is set here; it is set further down from the number of day slots.
    combinedChartView.xAxis.apply {
        setDrawAxisLine(true)
        setDrawGridLines(true)
        setDrawLabels(true)
        position = XAxis.XAxisPosition.BOTTOM
    }

    combinedChartView.axisLeft.apply {
        granularity = 1f
        isGranularityEnabled = true
        setDrawAxisLine(true)
        setDrawLabels(false)
        setDrawGridLines(true)
        // Pinning the minimum at 0 makes bars start from a zero baseline.
        axisMinimum = 0f
    }

    combinedChartView.axisRight.apply {
        setDrawAxisLine(true)
        setDrawLabels(false)
        setDrawGridLines(false)
    }

    val _data = CombinedData()

    val barData = mutableListOf<BarDataSet>()
    val lines = mutableListOf<LimitLine>()
    val legendEntries = mutableListOf<LegendEntry>()


    /********* BAR CHART DATASET ********/
    val microData = data.filter {
        // Entries are filtered by the MICRO value, ordered by timestamp, and zero-value entries
        // are dropped, so those days fall back to empty placeholder slots below.
        it.parentChartName.contains(HomeTrainingChartType.MICRO.value)
    }.sortedBy {
        it.dateMillisecondsLong
    }.filter {
        it.yValue != 0f
    }

    Timber.tag("TestDates").d(microData.joinToString("\n") {
        "${it.parentChartName}, ${it.title}, ${it.yValue}, ${
            DateUtils.getDateString(
                it.dateMillisecondsLong,
                "dd/MM/yyy"
            )
        }"
    })

    // With nothing to show, the chart is cleared so stale bars do not remain, and first() and
    // last() below are never called on an empty list.
    if (microData.isEmpty()) {
        combinedChartView.clear()
        return
    }

    // The day span between the earliest and latest entry drives the list of day timestamps
    // starting from the first entry.
    val distance =
        DateUtils.getDaysDistance(microData.first().dateMillisecondsLong, microData.last().dateMillisecondsLong)
    val listDay = DateUtils.getListOfDaysFromStartDate(microData.first().dateMillisecondsLong, distance)

    // one empty bar per day, later replaced by the real entries of that day
    val daysGap = listDay.map {
        ChartEntry.BarEntry(0f, 0f, false, null, null, "", "", it)
    }.toMutableList<ChartEntry>()

    // Each entry's timestamp must exactly equal one generated day, otherwise indexOf yields -1 and
    // the assignment throws; two entries on the same day share a slot, and the later one
    // overwrites the earlier.
    microData.forEach { item ->
        val indexToReplace = daysGap.map { it.dateMillisecondsLong }.indexOf(item.dateMillisecondsLong)
        daysGap[indexToReplace] = item
    }

    Timber.tag("TestDates").d(daysGap.joinToString("\n") {
        "${it.parentChartName}, ${it.title}, ${it.yValue}, ${
            DateUtils.getDateString(
                it.dateMillisecondsLong,
                "dd/MM/yyy"
            )
        }"
    })

    // Series are formed by title in order of first appearance by date, each keeping the color of
    // its first pair.
    val listOfBarEntries =
        daysGap
            .map { Pair(it.title, it.color) }
            .distinctBy { it.first }


    listOfBarEntries.forEach { titleColorPair ->
        val microBarEntries = arrayListOf<BarEntry>()
        // The x value is the slot index, not the timestamp, so bars are evenly spaced one per day:
        // the third day sits at x=2.
        daysGap.forEach {
            if (it.title == titleColorPair.first) {
                microBarEntries.add(
                    BarEntry(
                        daysGap.indexOf(it).toFloat(),
                        it.yValue
                    )
                )
            }
        }
        // One BarDataSet is built per title, and a null color keeps the library default.
        val dataSet = BarDataSet(microBarEntries, titleColorPair.first).apply {
            titleColorPair.second?.let(::setColor)
            setDrawValues(false)
        }
        barData.add(dataSet)
    }
    /********************/

    /********* LEGEND ********/

    val listOfLegendEntries = listOfBarEntries.filter { it.first != "Today" && it.first.isNotEmpty() }

    // Unlike the line charts, "Today" and empty titles are skipped, and every legend symbol is a
    // circle.
    listOfLegendEntries.forEach { pair ->
        LegendEntry().apply {
            label = pair.first.substringAfter("-").substringBefore("-")
            form = Legend.LegendForm.CIRCLE
            pair.second?.let {
                formColor = it
            }
        }.also(legendEntries::add)
    }

    combinedChartView.legend.apply {
        setCustom(legendEntries)
        horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        textSize = 12f
        textColor = combinedChartView.context.getColor(R.color.color_sixth_text)
    }
    /********************/

    combinedChartView.xAxis.apply {
        // Nothing adds to the limit-line list in this chart, so this step only removes lines left
        // on the chart from earlier builds.
        removeAllLimitLines()
        lines.forEach(::addLimitLine)
        // The range matches slot indices: 7 day slots give 0 to 6.
        axisMinimum = 0f
        axisMaximum = daysGap.size.toFloat() - 1
        granularity = 1f
        isGranularityEnabled = true
        labelRotationAngle = -45f
        // One label per slot with granularity 1 keeps labels on whole day positions, rotated to
        // fit.
        labelCount = daysGap.size
        // The formatter receives one date string per slot in index order, so slot i can be
        // labelled with day i's date.
        valueFormatter = HomeChartMicroIndexAxisFormatter(daysGap.map {
            DateUtils.getDateString(it.dateMillisecondsLong, "dd,\nMMM")
        })
    }

    // The line slot holds an empty set, so only bars are drawn.
    _data.setData(LineData(listOf<ILineDataSet>()))
    _data.setData(BarData(barData.toList()))

    combinedChartView.data = _data
}


/**
 * Ritorna el titolo del sotto menu del grafico home
 * @param chartTitle titolo del grafico
 * @return il titolo del sotto menu del grafico
 */
fun getSubItemTitleByChart(chartTitle: String): String {
    // The result is the value of the constant declared right after the one whose value equals
    // chartTitle; no match or the last constant gives "". For example, a match at ordinal 0
    // returns the value at ordinal 1.
    val values = HomeTrainingChartType.values()
    val currentItem = values.firstOrNull { it.value == chartTitle }

    return if (currentItem != null && currentItem.ordinal < values.size - 1) {
        values[currentItem.ordinal + 1].value
    } else {
        ""
    }
}
