/*
 * Draws a stroked circle where the user last tapped and passes that point to a TapToFocusListener.
 * onTouchEvent drops events within 120 ms of the last accepted tap, using a timestamp held in the
 * companion object and so shared by all instances. A down event whose first historical point lies
 * within 3 pixels of the current one is stored, reported and followed by invalidate, which makes
 * onDraw paint the circle. Other events go to the default View handling.
 */
package io.uacf.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import unnamed.TapToFocusListener

class TapToFocusView : View {

    companion object {
        private var mDeBounce: Long = 0
        private const val DEBOUNCE_TIMEOUT = 120

        private const val TOUCH_POINT_CIRCLE_RADIUS = 120
        private const val TOUCH_POINT_CIRCLE_STROKE_WIDTH = 2
    }

    private var actions: TapToFocusListener? = null

    private var touchToFocusX: Int = -1
    private var touchToFocusY: Int = -1
    private var touchPointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = TOUCH_POINT_CIRCLE_STROKE_WIDTH.toFloat()
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setActions(actions: TapToFocusListener) {
        this.actions = actions
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The coordinates start at -1, so nothing is drawn before the first tap; a tap at an x or
        // y of 0 is not drawn either.
        if (touchToFocusX > 0 && touchToFocusY > 0) {
            canvas.drawCircle(touchToFocusX.toFloat(), touchToFocusY.toFloat(), TOUCH_POINT_CIRCLE_RADIUS.toFloat(), touchPointPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent) : Boolean {
        // abs makes an event time earlier than the stored one also count as close.
        val delta: Long = abs(mDeBounce - event.eventTime)
        if (delta < DEBOUNCE_TIMEOUT) {
            return true
        }

        val historicY : Int = Math.round(event.y)
        val historicX : Int = Math.round(event.x)

        // With no history, the current point is compared with itself and the 3-pixel test below
        // passes.
        val evY : Int = if (event.historySize > 0) Math.round(event.getHistoricalY(0)) else historicY
        val evX : Int = if (event.historySize > 0) Math.round(event.getHistoricalX(0)) else historicX

        if (event.action == MotionEvent.ACTION_DOWN &&
            abs(historicX - evX) < 3 &&
            abs(historicY - evY) < 3) {

            // Skips a down whose gesture began before the last accepted tap.
            if (mDeBounce > event.downTime) {
                return true // debounce
            } else {
                touchToFocusX = event.x.toInt()
                touchToFocusY = event.y.toInt()
                if (actions != null) {
                    actions!!.onTapToFocus(touchToFocusX, touchToFocusY)
                }
                mDeBounce = event.eventTime
                invalidate()
                return true
            }
        }

        return super.onTouchEvent(event)
    }
}
