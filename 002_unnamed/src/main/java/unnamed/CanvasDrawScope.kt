/*
 * Draws lines, rectangles, rounded rectangles, circles, arcs, paths and images onto the canvas
 * held in drawParams, preparing a reusable paint for each call. Two lazily created PaintHolder
 * instances, one for fill and one for stroke, are shared by all draw calls. getPaintHolder picks
 * one by style, then configurePaint (for brush or image draws) or prepareFillPaint (for solid
 * colors) overwrites only the properties that differ from the requested ones. Because the holders
 * are shared, each call must set every property it relies on, since an earlier call may have left
 * a different color, shader, filter or blend mode.
 */
package unnamed

import android.graphics.Paint

class CanvasDrawScope : DrawScope {
    /**
     * Until drawParams.canvas is replaced, every draw call here reaches EmptyDrawCanvas.instance,
     * and size starts at 0L.
     */
    val drawParams = DrawParams().apply {
        density = GraphicsDefaults.defaultDensity
        layoutDirection = LayoutDirection.Ltr
        canvas = EmptyDrawCanvas.instance
        size = 0L
    }
    override val drawContext = Constraints(this)

    /**
     * Both holders are created on first use and reused for every later call, so their properties
     * carry over from one draw to the next.
     */
    var strokePaint: PaintHolder? = null
    var fillPaint: PaintHolder? = null

    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    override val density: Float
        get() = drawParams.density.density

    override val fontScale: Float
        get() = drawParams.density.fontScale

    fun configurePaint(
        brush: PaintBrush?,
        style: PaintStyle,
        alpha: Float,
        colorFilter: ColorFilterSpec?,
        blendMode: Int,
        filterQuality: Int
    ): PaintHolder {
        // With a brush, the brush writes its own paint state using the current size(); without
        // one, the shader is cleared, the color is set to PackedColor.black and the requested
        // alpha is applied.
        val holder = getPaintHolder(style)
        val paint = holder.internalPaint as Paint
        if (brush != null) {
            brush.applyTo(alpha, size(), holder)
        } else {
            if (holder.shader != null) holder.applyShader(null)
            val current = GraphicsDefaults.colorFromArgb(paint.color)
            val black = PackedColor.black
            if (!UnsignedLongs.areEqual(current, black)) holder.applyColor(black)
            // paint.alpha is an Int from 0 to 255, so a requested 0.5 compares against 128/255 ≈
            // 0.502 and is reapplied on every call.
            if (paint.alpha / 255.0f != alpha) holder.applyAlpha(alpha)
        }
        if (holder.colorFilter != colorFilter) holder.applyColorFilter(colorFilter)
        if (holder.blendMode != blendMode) holder.applyBlendMode(blendMode)
        // isFilterBitmap maps to 1 or 0, so a filterQuality other than 0 or 1 never matches and is
        // reapplied each time.
        if ((if (paint.isFilterBitmap) 1 else 0) != filterQuality) holder.applyFilterQuality(filterQuality)
        return holder
    }

    /**
     * Fill paints get style 0 and stroke paints get style 1, once, at creation. For strokes, the
     * width, cap, miter and join of the given StrokePaintStyle are copied in on every call, each
     * only when it differs. A style that is neither FillPaintStyle.instance nor a StrokePaintStyle
     * reaches Failures.noWhenBranchMatched.
     */
    fun getPaintHolder(style: PaintStyle): PaintHolder {
        if (style == FillPaintStyle.instance) {
            var fill = fillPaint
            if (fill == null) {
                fill = PaintFactory.create()
                fill.applyStyle(0)
                fillPaint = fill
            }
            return fill
        }
        if (style is StrokePaintStyle) {
            var stroke = strokePaint
            if (stroke == null) {
                stroke = PaintFactory.create()
                stroke.applyStyle(1)
                strokePaint = stroke
            }
            val paint = stroke.internalPaint as Paint
            val strokeWidth = paint.strokeWidth
            val width = style.width
            if (strokeWidth != width) stroke.applyStrokeWidth(width)
            val currentCap = stroke.strokeCap()
            val cap = style.cap
            if (currentCap != cap) stroke.applyStrokeCap(cap)
            val strokeMiter = paint.strokeMiter
            val miter = style.miter
            if (strokeMiter != miter) paint.strokeMiter = miter
            val currentJoin = stroke.strokeJoin()
            val join = style.join
            if (currentJoin != join) stroke.applyStrokeJoin(join)
            if (null != null) paint.pathEffect = null
            return stroke
        }
        Failures.noWhenBranchMatched()
    }

    companion object {
        @JvmStatic
        fun prepareFillPaint(
            scope: CanvasDrawScope,
            color: Long,
            style: PaintStyle,
            alpha: Float,
            blendMode: Int
        ): PaintHolder {
            // Despite the name, style can select the stroke holder too, since drawRoundRect,
            // drawCircle, drawArc and drawPath pass their style through.
            val holder = scope.getPaintHolder(style)
            val paint = holder.internalPaint as Paint
            // alpha scales the color's own alpha: a color at alpha 0.8 drawn with alpha 0.5 ends
            // at 0.4, and alpha 1.0 leaves the color untouched.
            var adjustedColor = color
            if (alpha != 1.0f) {
                adjustedColor = PackedColor.withAlpha(color, PackedColor.alpha(color) * alpha)
            }
            val current = GraphicsDefaults.colorFromArgb(paint.color)
            if (!UnsignedLongs.areEqual(current, adjustedColor)) holder.applyColor(adjustedColor)
            // Shader and color filter are cleared so that a solid color is not altered by what a
            // brush or image draw left on the shared holder.
            if (holder.shader != null) holder.applyShader(null)
            if (holder.colorFilter != null) holder.applyColorFilter(null)
            if (holder.blendMode != blendMode) holder.applyBlendMode(blendMode)
            // Bitmap filtering is switched on (quality 1) if it is off; a paint that already has
            // it on is returned unchanged.
            if (paint.isFilterBitmap) return holder
            holder.applyFilterQuality(1)
            return holder
        }
    }

    // Draw methods - offsets and sizes carry x in the high and y in the low 32 bits as float bits

    override fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float) {
        // drawLine configures the stroke holder directly instead of going through getPaintHolder,
        // forcing blend mode 3, miter 4.0, cap 0 and join 0. A later stroke draw through
        // getPaintHolder rewrites any of these that its style sets differently.
        val canvas = drawParams.canvas
        var holder = strokePaint
        if (holder == null) {
            holder = PaintFactory.create()
            holder.applyStyle(1)
            strokePaint = holder
        }
        val paint = holder.internalPaint as Paint
        val current = GraphicsDefaults.colorFromArgb(paint.color)
        if (!UnsignedLongs.areEqual(current, color)) holder.applyColor(color)
        if (holder.shader != null) holder.applyShader(null)
        if (holder.colorFilter != null) holder.applyColorFilter(null)
        if (holder.blendMode != 3) holder.applyBlendMode(3)
        if (paint.strokeWidth != strokeWidth) holder.applyStrokeWidth(strokeWidth)
        if (paint.strokeMiter != 4.0f) paint.strokeMiter = 4.0f
        if (holder.strokeCap() != 0) holder.applyStrokeCap(0)
        if (holder.strokeJoin() != 0) holder.applyStrokeJoin(0)
        if (null != null) paint.pathEffect = null
        if (!paint.isFilterBitmap) holder.applyFilterQuality(1)
        canvas.drawLine(start, end, holder)
    }

    override fun drawRect(color: Long, topLeft: Long, size: Long, blendMode: Int) {
        val canvas = drawParams.canvas
        val paint = prepareFillPaint(this, color, FillPaintStyle.instance, 1.0f, blendMode)
        // The packed values unpack to left, top, right and bottom: topLeft (10, 20) with size (30,
        // 40) gives 10, 20, 40, 60.
        canvas.drawRect(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt()), paint)
    }

    override fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: PaintStyle) {
        val canvas = drawParams.canvas
        // Blend mode is fixed at 3 and alpha at 1.0, so only the color's own alpha applies;
        // cornerRadius unpacks to x and y radii.
        val paint = prepareFillPaint(this, color, style, 1.0f, 3)
        canvas.drawRoundRect(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt()),
            Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits((cornerRadius and 0xffffffffL).toInt()), paint)
    }

    override fun drawCircle(color: Long, radius: Float, center: Long, style: PaintStyle) {
        // center stays packed and is handed to the canvas as is.
        drawParams.canvas.drawCircle(radius, center, prepareFillPaint(this, color, style, 1.0f, 3))
    }

    override fun drawImage(
        image: BitmapImage,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        alpha: Float,
        colorFilter: ColorFilterSpec?,
        filterQuality: Int
    ) {
        // A null brush makes configurePaint set the base color to black with the requested alpha,
        // so the image is drawn with that alpha, the given filter and quality, and blend mode 3.
        val configurePaint = configurePaint(null, FillPaintStyle.instance, alpha, colorFilter, 3, filterQuality)
        drawParams.canvas.drawImage(image, srcOffset, srcSize, dstOffset, configurePaint)
    }

    override fun drawRect(brush: PaintBrush, topLeft: Long, size: Long, alpha: Float, style: PaintStyle) {
        // Unlike the color overload, here the caller's style chooses fill or stroke, no color
        // filter is applied, and filter quality is fixed at 1.
        drawParams.canvas.drawRect(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt()),
            configurePaint(brush, style, alpha, null, 3, 1))
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: PaintStyle
    ) {
        drawParams.canvas.drawArc(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt()),
            startAngle, sweepAngle, prepareFillPaint(this, color, style, alpha, 3))
    }

    override fun drawPath(path: ShapePath, brush: PaintBrush, alpha: Float, style: PaintStyle, blendMode: Int) {
        // This brush overload uses the caller's blendMode, while the color overload below always
        // uses 3.
        drawParams.canvas.drawPath(path, configurePaint(brush, style, alpha, null, blendMode, 1))
    }

    override fun drawPath(path: ShapePath, color: Long, alpha: Float, style: PaintStyle) {
        drawParams.canvas.drawPath(path, prepareFillPaint(this, color, style, alpha, 3))
    }
}
