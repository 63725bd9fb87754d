/*
 * Draws the base profile picture, then strokes a faint oval outline on top of it. The paint is
 * configured once in init, and onDraw refills one reused RectF from drawBounds after super.onDraw,
 * so no bounds object is allocated per frame.
 */
package io.uacf.thumbprint.ui.internal.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import unnamed.DimensionUtils
import unnamed.ProfilePictureView

internal class CircularProfilePictureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ProfilePictureView(context, attrs) {
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderBounds: RectF = RectF()
    private val borderWidthPx: Float = DimensionUtils.dpToPx(BORDER_WIDTH_DP).toFloat()
    /**
     * A stroke is centered on its path, so insetting the oval by half the width keeps the whole
     * line inside drawBounds; a 3px stroke is inset 1.5px.
     */
    private val halfBorderWidthPx: Float = borderWidthPx / 2f

    companion object {
        private const val BORDER_WIDTH_DP: Int = 1
        /**
         * Black at alpha 31 of 255, roughly 12% opacity.
         */
        private val BORDER_COLOR: Int = Color.argb(31, 0, 0, 0)
    }

    init {
        borderPaint.strokeWidth = borderWidthPx
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = BORDER_COLOR
    }

    // Set once the border paint has been configured
    private val initialized: Boolean = true

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inset the center bounds on each side with the offset we use to draw the border
        borderBounds.left = drawBounds.left + halfBorderWidthPx
        borderBounds.top = drawBounds.top + halfBorderWidthPx
        borderBounds.right = drawBounds.right - halfBorderWidthPx
        borderBounds.bottom = drawBounds.bottom - halfBorderWidthPx

        // Draw border
        canvas.drawOval(borderBounds, borderPaint)
    }
}
