package io.uacf.thumbprint.ui.internal.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig
import kotlin.math.max
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Shows a zoomable image under a dimmed overlay with a clear circle or square window; the part of
 * the image inside the window is what gets cropped.
 */
internal class CropImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : SubsamplingScaleImageView(context, attr) {
    internal var strokeWidth = 4f

    internal var cutoutHalfWidth = 0f
    internal var halfHeight = 0f
    internal var halfWidth = 0f

    private var cutout: CutoutShape = CircleCutout()

    // The image shown, kept for cropping.
    private var bitmap: Bitmap? = null

    // Set once: changing the orientation resets the view, so it is not set again on each layout.
    init {
        setMinimumScaleType(3)
        setOrientation(-1)
        setDoubleTapZoomDpi(100)
        setMinimumDpi(50)
    }

    // The viewable area of the image in local coordinates to the view.
    internal var cutoutRect: RectF = RectF()

    internal inner class CircleCutout : CutoutShape {
        private val overlayPath: Path = Path()
        private val overlayPaint: Paint = Paint()
        private val paint = Paint()

        override fun draw(canvas: Canvas) {
            // The overlay is drawn as two halves that both start at the left edge at mid-height.
            // One half runs across the top and back along the upper arc, the other across the
            // bottom and the lower arc, so the window stays unfilled.
            overlayPath.apply {
                moveTo(0f, halfHeight)
                lineTo(0f, 0f)
                lineTo(width.toFloat(), 0f)
                lineTo(width.toFloat(), halfHeight)
                lineTo(width - strokeWidth, halfHeight)
                // A sweep of -180 from 0 degrees traces the upper half of the oval, running from
                // right to left.
                arcTo(cutoutRect, 0f, -180f)
                lineTo(0f, halfHeight)
                moveTo(0f, halfHeight)
                lineTo(0f, height.toFloat())
                lineTo(width.toFloat(), height.toFloat())
                lineTo(width.toFloat(), halfHeight)
                lineTo(width - strokeWidth, halfHeight)
                arcTo(cutoutRect, 0f, 180f)
                lineTo(0f, halfHeight)
                close()
            }

            overlayPaint.apply {
                isAntiAlias = true
                color = Color.argb(140, 0, 0, 0)
                style = Paint.Style.FILL
            }
            canvas.drawPath(overlayPath, overlayPaint)

            paint.apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = this@CropImageView.strokeWidth
                color = Color.argb(110, 255, 255, 255)
            }

            canvas.drawCircle(halfWidth, halfHeight, cutoutHalfWidth, paint)
        }
    }

    internal inner class SquareCutout : CutoutShape {
        private val overlayPath: Path = Path()
        private val overlayPaint: Paint = Paint()
        private val paint = Paint()

        override fun draw(canvas: Canvas) {
            overlayPath.apply {
                moveTo(0f, halfHeight)
                lineTo(0f, 0f)
                lineTo(width.toFloat(), 0f)
                lineTo(width.toFloat(), halfHeight)
                lineTo(width - strokeWidth, halfHeight)
                lineTo(cutoutRect.right, cutoutRect.top)
                lineTo(cutoutRect.left, cutoutRect.top)
                lineTo(cutoutRect.left, halfHeight)
                lineTo(0f, halfHeight)
                moveTo(0f, halfHeight)
                lineTo(0f, height.toFloat())
                lineTo(width.toFloat(), height.toFloat())
                lineTo(width.toFloat(), halfHeight)
                lineTo(width - strokeWidth, halfHeight)
                lineTo(cutoutRect.right, cutoutRect.bottom)
                lineTo(cutoutRect.left, cutoutRect.bottom)
                lineTo(cutoutRect.left, halfHeight)
                lineTo(0f, halfHeight)
                close()
            }

            overlayPaint.apply {
                isAntiAlias = true
                color = Color.argb(140, 0, 0, 0)
                style = Paint.Style.FILL
            }
            canvas.drawPath(overlayPath, overlayPaint)

            paint.apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = this@CropImageView.strokeWidth
                color = Color.argb(110, 255, 255, 255)
            }

            canvas.drawRect(cutoutRect, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Before an image is loaded the overlay is skipped, so no window is shown over an empty
        // view.
        if (!isReady) {
            return
        }

        cutout.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        halfHeight = height / 2f
        halfWidth = width / 2f
        // The window spans the full width less two stroke widths per side, so the outline stroke
        // stays inside the view. For example, width 1080 and stroke 4 give a half width of 532.
        cutoutHalfWidth = halfWidth - (strokeWidth * 2)

        // The rectangle is square: with a 1080x1920 view and stroke 4 it is (4, 424, 1076, 1496),
        // so the circle arc and the square frame share these bounds.
        cutoutRect.set(
            strokeWidth,
            halfHeight - cutoutHalfWidth - strokeWidth,
            width.toFloat() - strokeWidth,
            halfHeight + cutoutHalfWidth + strokeWidth
        )

        val hPadding = paddingRight + paddingLeft
        // Both scales divide the padded width because the window is square and as wide as the
        // view, so the image must cover that width on both axes.
        val scaleX = (width - hPadding).toFloat() / sWidth
        val scaleY = (width - hPadding).toFloat() / sHeight
        // The larger scale means the shorter side of the image still fills the window at minimum
        // zoom. Before an image is loaded its size is 0, and no minimum follows from it.
        if (sWidth > 0 && sHeight > 0) {
            setMinScale(max(scaleX, scaleY))
        }
    }

    fun setImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        setImage(ImageSource.bitmap(bitmap))
    }

    fun setCutoutType(shape: UacfPhotoFlowConfig.ProfileImageShape) {
        when (shape) {
            UacfPhotoFlowConfig.ProfileImageShape.CIRCLE ->
                cutout = CircleCutout()
            UacfPhotoFlowConfig.ProfileImageShape.SQUARE ->
                cutout = SquareCutout()
        }
    }

    /**
     * Returns null when a window corner cannot be mapped to image coordinates. The crop size is
     * the difference of the truncated corners.
     */
    fun getCroppedBitmap(): Bitmap? {
        val topLeft = viewToSourceCoord(
            cutoutRect.left,
            cutoutRect.top
        )
        val bottomRight = viewToSourceCoord(
            cutoutRect.right,
            cutoutRect.bottom
        )

        val bitmap = bitmap
        if (topLeft != null && bottomRight != null && bitmap != null) {
            return Bitmap.createBitmap(
                bitmap,
                topLeft.x.toInt(),
                topLeft.y.toInt(),
                bottomRight.x.toInt() - topLeft.x.toInt(),
                bottomRight.y.toInt() - topLeft.y.toInt()
            )
        } else {
            return null
        }
    }
}
