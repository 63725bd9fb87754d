package com.velvadex.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.velvadex.android.workout.coaching.FormCoachingHelper

/**
 * One workout's row of the progress graph: between the graph's minimum and maximum, a bar spanning
 * the workout's average less and plus its spread, with a dot at its average.
 */
class GaitCoachingProgressGraphDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var min = 0f
    private var max = 0f
    private var average = 0f
    private var spread = 0f
    var dataType: FormCoachingHelper.DataType? = null
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    fun setGraphData(min: Float, max: Float, average: Float, stepsPerMinute: Float, spread: Float,
                     cellSizeX: Int, dataType: FormCoachingHelper.DataType) {
        this.min = min
        this.max = max
        this.average = average
        this.spread = spread
        this.dataType = dataType
        invalidate()
    }

    private fun xOf(value: Float): Float =
        if (max > min) (value - min) / (max - min) * width else 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        paint.strokeWidth = height / 4f
        canvas.drawLine(xOf(average - spread), y, xOf(average + spread), y, paint)
        canvas.drawCircle(xOf(average), y, height / 4f, paint)
    }
}
