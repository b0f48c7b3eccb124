/*
 * Extends the chart library's line renderer so that a drawable resource is drawn, centred, on each
 * highlighted point of the combined chart's line data. On every call, drawExtras first builds one
 * bitmap per line data set through scaleImage and getBitmapFromVectorDrawable, sized circleRadius
 * times radius. It then maps each highlight's entry to pixels with the set's axis transformer and
 * draws that set's bitmap there.
 */
package com.galnenix.bikevo.outdoor.ui.components.renderers.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Line chart renderer that draws an image on each highlighted entry.
 */
class ImageLineChartRenderer(
    private val lineChart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val image: Int,
    val context: Context,
    val radius: Int
) : LineChartRenderer(lineChart, animator, viewPortHandler) {

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)
        // Null means nothing is highlighted, so only the default extras are drawn.
        val highlights: Array<Highlight>? = lineChart.highlighted
        if (highlights == null) {
            return
        }

        // Y values are multiplied by the animation phase, so at phaseY 0.5 an entry with y 200 is
        // placed as if at 100.
        val phaseY: Float = mAnimator.phaseY
        val pts = floatArrayOf(0f, 0f)
        val lineData: LineData = mChart.lineData
        val lineDatasets: List<ILineDataSet> = mChart.lineData.dataSets

        // One scaled image and its half size (offset to centre it) per data set
        val highlightedImage = arrayOfNulls<Bitmap>(lineDatasets.size)
        val distanceToScale = FloatArray(lineDatasets.size)

        for (i in 0 until lineDatasets.size) {
            // This is half the bitmap side, subtracted from the point to centre the image;
            // circleRadius 4 and radius 3 give a 12 px bitmap offset by 6.
            distanceToScale[i] = (lineDatasets[i].circleRadius * radius / 2f)
            highlightedImage[i] = scaleImage((lineDatasets[i].circleRadius * radius).toInt())
        }

        for (individualHighlight in highlights) {
            val dataSetIndex: Int = individualHighlight.dataSetIndex
            val set: ILineDataSet? = lineData.getDataSetByIndex(dataSetIndex)
            val trans = lineChart.getTransformer(set?.axisDependency)
            // Missing data sets and sets with highlighting turned off are skipped.
            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(individualHighlight.x, individualHighlight.y)
            // Drops entries that were not found or are not yet revealed by the animator's x phase.
            if (!isInBoundsX(e, set)) continue
            pts[0] = e.x
            pts[1] = e.y * phaseY
            // Converts the value pair in pts to screen pixels in place.
            trans.pointValuesToPixel(pts)
            if (highlightedImage[dataSetIndex] == null) continue
            c.drawBitmap(highlightedImage[dataSetIndex]!!, pts[0] - distanceToScale[dataSetIndex], pts[1] - distanceToScale[dataSetIndex], mRenderPaint)
        }
    }

    // Scaling the image
    private fun scaleImage(radius: Int): Bitmap {
        val bitmap = getBitmapFromVectorDrawable(context, image)
        return Bitmap.createScaledBitmap(bitmap, radius, radius, false)
    }

    // Get bitmap image from drawable
    fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        // Rasterises the drawable at its intrinsic size; a null context or an unresolved resource
        // leaves bitmap null, and the final non-null assertion then throws.
        val drawable: Drawable? = context?.let { ContextCompat.getDrawable(it, drawableId) }
        val bitmap: Bitmap? = drawable?.run {
            Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = bitmap?.run {
            Canvas(this)
        }
        canvas?.apply {
            drawable!!.setBounds(0, 0, width, height)
        }

        canvas?.run {
            drawable!!.draw(this)
        }

        return bitmap!!
    }
}
