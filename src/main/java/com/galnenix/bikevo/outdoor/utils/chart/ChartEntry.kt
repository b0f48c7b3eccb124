/*
 * Models the points a chart draws: an abstract base holds what every entry shares (a y value,
 * optional color and drawable resource, the owning chart's name, a title and a timestamp), and one
 * data class per chart kind adds its own x placement. Each subclass overrides all base properties
 * and forwards them to the base constructor, so code can read shared fields through a ChartEntry
 * reference.
 */
package com.galnenix.bikevo.outdoor.utils.chart

/**
 * Color and drawableResId are nullable with null defaults, so callers must handle entries that set
 * neither.
 */
abstract class ChartEntry (open val yValue:Float, open val color:Int?=null,open val drawableResId:Int?=null,open val parentChartName:String,open val title:String="",open val dateMillisecondsLong:Long){

    /**
     * Unlike the other subclasses, title has no default here and must be passed.
     */
    data class SimpleEntry (val xValue:Float,override val yValue:Float,override val color:Int?=null,override val drawableResId:Int?=null,override val parentChartName:String,override val title:String,override val dateMillisecondsLong:Long):
        ChartEntry(yValue,color,drawableResId,parentChartName,title ,dateMillisecondsLong){

    }

    /**
     * Spans from xStartPosition to xEndPosition rather than a single x, and carries an end time
     * beside the start time; maxY defaults to true and yValue to 0.
     */
    data class RangeEntry (val xStartPosition:Float,val xEndPosition:Float,val maxY :Boolean = true, override val yValue:Float=0f,override val color:Int?=null,override val drawableResId:Int?=null,override val parentChartName:String,override val title:String="",override val dateMillisecondsLong:Long,val dateEndSecondsLong:Long):
        ChartEntry(yValue,color,drawableResId,parentChartName,title ,dateMillisecondsLong){

    }

    data class LineEntry (val xValue:Float,override val yValue:Float,override val color:Int?=null,override val drawableResId:Int?=null,override val parentChartName:String,override val title:String="",override val dateMillisecondsLong:Long):
        ChartEntry(yValue,color,drawableResId,parentChartName,title ,dateMillisecondsLong){

    }

    /**
     * maxY defaults to false here, the opposite of RangeEntry.
     */
    data class BarEntry (val xValue:Float,override val yValue:Float,val maxY :Boolean = false, override val color:Int?=null,override val drawableResId:Int?=null,override val parentChartName:String,override val title:String="",override val dateMillisecondsLong:Long):
        ChartEntry(yValue,color,drawableResId,parentChartName,title ,dateMillisecondsLong){

    }

    data class ScatterEntry (val xValue:Float,override val yValue:Float,override val color:Int?=null,override val drawableResId:Int?=null,override val parentChartName:String,override val title:String="",override val dateMillisecondsLong:Long):
        ChartEntry(yValue,color,drawableResId,parentChartName,title ,dateMillisecondsLong){

    }

    /**
     * Every parameter except xValue, parentChartName and dateMillisecondsLong has a default (line
     * settings 1, 20, 5 and 1, yValue 0), so a vertical line needs only its x position, chart name
     * and time.
     */
    data class VerticalLineEntry (val xValue:Float,val lineWidth :Float = 1f, val lineLenght:Float=20f,val lineSpace:Float=5f,val linePhase:Float=1f,override val yValue:Float =0f, override val color:Int?=null,override val drawableResId:Int?=null,override val parentChartName:String,override val title:String="",override val dateMillisecondsLong:Long):
        ChartEntry(yValue,color,drawableResId,parentChartName,title ,dateMillisecondsLong){

    }
}
