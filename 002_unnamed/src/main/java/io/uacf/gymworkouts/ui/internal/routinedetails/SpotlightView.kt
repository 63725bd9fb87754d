/*
 * Both state changes end in invalidate(): focusOn moves the centre, and each animation frame sets
 * a new radius. onDraw rebuilds the whole path every frame from the current centre and radius.
 * Calling focusOn before the animation starts keeps the circle from opening at the origin.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The privacy coachmark's backdrop: a dim layer with a clear circle around the focused point,
 * which grows open in startSpotlightAnimation.
 */
class SpotlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * An alpha of 0xB3 is 179 of 255, so the layer is about 70% opaque black.
     */
    private val dimPaint = Paint().apply { color = Color.argb(0xB3, 0, 0, 0) }
    private val hole = Path()
    private var focusX = 0f
    private var focusY = 0f
    private var radius = 0f

    fun focusOn(x: Float, y: Float) {
        focusX = x
        focusY = y
        invalidate()
    }

    fun startSpotlightAnimation() {
        // The end radius is in pixels: at a density of 3, 28 dp opens to 84 px.
        ValueAnimator.ofFloat(0f, SPOTLIGHT_RADIUS_DP * resources.displayMetrics.density).apply {
            duration = RoutineDetailsFragment.ANIMATION_LENGTH
            addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is cleared first so circles from earlier frames do not build up.
        hole.reset()
        // Under even-odd filling, the circle overlaps the rectangle, so the circle's area is left
        // unfilled and becomes the clear hole.
        hole.fillType = Path.FillType.EVEN_ODD
        hole.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // Before the animation starts, the radius is 0 and the whole view is dimmed.
        if (radius > 0f) {
            hole.addCircle(focusX, focusY, radius, Path.Direction.CW)
        }
        canvas.drawPath(hole, dimPaint)
    }

    private companion object {
        const val SPOTLIGHT_RADIUS_DP = 28f
    }
}
