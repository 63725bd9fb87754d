/*
 * Renders share cards as 1080×1920 ARGB bitmaps on the default dispatcher, returning a failed
 * Result if any drawing step throws. A workout card is painted in a fixed order: the background
 * layer first, then the route over it, then up to three stat columns along the bottom. For map
 * backgrounds, the placement that the background step computes for the map bitmap is passed on to
 * the route step, so both layers use the same normalized route coordinates. A challenge card only
 * draws a centred, fitted headline on an otherwise transparent bitmap.
 */
package com.pelritor.workout.share.data.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import coil.imageLoader
import coil.request.ImageRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.tan
import kotlinx.coroutines.withContext
import unnamed.ChallengeCardSpec
import unnamed.DispatcherProvider
import unnamed.MapPlacement
import unnamed.ProjectedPoint
import unnamed.ShareCardRenderer
import unnamed.ShareStatType
import unnamed.ShareComposerMapStyle
import unnamed.ShareComposerStat
import unnamed.WorkoutCardSpec

@Singleton
class ShareCardRendererImpl @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val dispatcherProvider: DispatcherProvider,
) : ShareCardRenderer {
    /**
     * Only the headline is drawn, so every pixel outside its glyphs keeps the transparent value
     * that a new ARGB_8888 bitmap starts with.
     */
    override suspend fun renderChallengeCard(spec: ChallengeCardSpec): Result<Bitmap> = withContext(dispatcherProvider.default) {
        runCatching {
            val bitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888)
            drawHeading(Canvas(bitmap), spec, ContextCompat.getColor(appContext, spec.brandColorRes))
            bitmap
        }
    }

    override suspend fun renderWorkoutCard(spec: WorkoutCardSpec): Result<Bitmap> = withContext(dispatcherProvider.default) {
        runCatching {
            val bitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // This must run first. It paints the bottom layer, and the placement it returns is the
            // only way drawRoute can line map-style routes up with the map bitmap.
            val placement = drawBackground(
                canvas = canvas,
                spec = spec,
            )
            drawRoute(
                canvas = canvas,
                spec = spec,
                color = ContextCompat.getColor(appContext, spec.brandColorRes),
                placement = placement,
            )
            // The stats are drawn last so they stay readable on top of the route. A font resource
            // of 0, or one that fails to load, falls back to the default bold face.
            drawBottomItems(
                canvas = canvas,
                spec = spec,
                typeface = loadFontResource(spec.condensedBoldFontRes),
            )
            bitmap
        }
    }

    // Style ordinals: 0 draws nothing, 1 a photo loaded from a URL, 2 a plain background colour,
    // 3 and 4 the map bitmap framed around the route.
    private suspend fun drawBackground(canvas: Canvas, spec: WorkoutCardSpec): MapPlacement? {
        val bounds = RectF(0f, 0f, CARD_WIDTH.toFloat(), CARD_HEIGHT.toFloat())
        return when (spec.variant.mapStyle.ordinal) {
            0 -> null

            1 -> {
                // If there is no URL, or the loaded drawable is not a BitmapDrawable, the card
                // falls back to a white fill.
                val worldBitmap = spec.photoUrl?.let { loadBitmap(it) }
                if (worldBitmap != null) {
                    canvas.drawBitmapCenterCrop(
                        bitmap = worldBitmap,
                        bounds = bounds,
                    )
                } else {
                    canvas.drawColor(Color.WHITE)
                }
                // Black scrim with alpha round(255 × 0.48) = 122, drawn over the photo or white
                // fill so the white text above it has contrast.
                canvas.drawRect(
                    bounds,
                    Paint().apply { color = Color.argb((255 * 0.48f).roundToInt(), 0, 0, 0) },
                )
                null
            }

            2 -> {
                canvas.drawColor(ContextCompat.getColor(appContext, spec.brandColorRes))
                null
            }

            3, 4 -> {
                val mapBitmap = spec.mapSnapshot
                var mapPlacement = null as MapPlacement?
                if (mapBitmap != null) {
                    // With fewer than two route points there is no box to frame, so the map is
                    // centre-cropped and no placement is returned. drawRoute then draws nothing
                    // for these styles.
                    if (spec.mapRoutePoints.size < 2) {
                        canvas.drawBitmapCenterCrop(
                            bitmap = mapBitmap,
                            bounds = bounds,
                        )
                    } else {
                        // Route points are fractions of the bitmap's width and height. `fit` would
                        // make the route's pixel bounding box just fill the 502-pixel route
                        // square. `fill` is the smallest scale at which the bitmap covers the
                        // whole card. The larger of the two is used, so the card is never left
                        // uncovered, even if the route then overflows the square.
                        val routeRect = RectF(MAP_PADDING, MAP_TOP, MAP_PADDING + MAP_SIZE, MAP_TOP + MAP_SIZE)
                        val minX = spec.mapRoutePoints.minOf { it.x }
                        val pxMinX = minX * mapBitmap.width
                        val maxX = spec.mapRoutePoints.maxOf { it.x }
                        val pxMaxX = maxX * mapBitmap.width
                        val minY = spec.mapRoutePoints.minOf { it.y }
                        val pxMinY = minY * mapBitmap.height
                        val maxY = spec.mapRoutePoints.maxOf { it.y }
                        val pxMaxY = maxY * mapBitmap.height
                        // Clamping each side to at least 1 pixel keeps `fit` finite when every
                        // point shares the same x or the same y.
                        val bboxW = max(pxMaxX - pxMinX, 1f)
                        val bboxH = max(pxMaxY - pxMinY, 1f)
                        val fit = min(routeRect.width() / bboxW, routeRect.height() / bboxH)
                        val fill = max(
                            bounds.width() / mapBitmap.width,
                            bounds.height() / mapBitmap.height,
                        )
                        val scale = max(fit, fill)
                        val w = mapBitmap.width * scale
                        val h = mapBitmap.height * scale
                        // Example: a 540×960 map has fill 2. Route x from 0.4 to 0.6 gives 216–324
                        // px, and y from 0.45 to 0.55 gives 432–528 px, so fit = min(502/108,
                        // 502/96) ≈ 4.648. The bbox centre, 270 × 4.648 ≈ 1255, gives left = 540 −
                        // 1255 = −715. The clamp keeps this within [1080 − 2510, 0], so no edge of
                        // the map shows inside the card.
                        val left = (routeRect.centerX() - ((pxMinX + pxMaxX) / 2f) * scale)
                            .coerceIn(bounds.right - w, bounds.left)
                        val top = (routeRect.centerY() - ((pxMinY + pxMaxY) / 2f) * scale)
                            .coerceIn(bounds.bottom - h, bounds.top)
                        val placement = MapPlacement(left, top, w, h)
                        mapPlacement = placement
                        canvas.drawBitmap(
                            mapBitmap,
                            null,
                            RectF(placement.left, placement.top, placement.left + placement.spanX, placement.top + placement.spanY),
                            Paint(Paint.FILTER_BITMAP_FLAG),
                        )
                    }
                }
                // A lighter scrim, alpha 61, is drawn on every map style, even when there is no
                // snapshot and nothing is behind it.
                canvas.drawRect(
                    bounds,
                    Paint().apply { color = Color.argb((255 * 0.24f).roundToInt(), 0, 0, 0) },
                )
                val height = bounds.height()
                // The centre is (540, 779.52) and the radius is 1140.48. The first stop is 0.277 /
                // 0.594 ≈ 0.466 of the radius, so everything within about 532 pixels stays clear.
                // Past that, the darkening ramps to alpha 91 at the rim and then stays at that
                // level beyond it, because of CLAMP.
                val shader = RadialGradient(
                    bounds.width() * 0.5f,
                    height * 0.406f,
                    height * 0.594f,
                    intArrayOf(Color.TRANSPARENT, Color.argb((255 * 0.357f).roundToInt(), 0, 0, 0)),
                    floatArrayOf(0.277f * height / (height * 0.594f), 1f),
                    Shader.TileMode.CLAMP,
                )
                val vignettePaint = Paint().apply {
                    this.shader = shader
                }
                // The horizontal stretch turns the circular gradient into a wide ellipse.
                // save/restore keeps this scale from affecting the route and stats drawn
                // afterwards.
                canvas.save()
                canvas.scale(1.731f, 1f, bounds.width() * 0.5f, height * 0.406f)
                // The rect is widened by one card width on each side, so the stretched shape still
                // spans the card's full width.
                canvas.drawRect(
                    RectF(
                        bounds.left - bounds.width(),
                        bounds.top,
                        bounds.right + bounds.width(),
                        bounds.bottom,
                    ),
                    vignettePaint,
                )
                canvas.restore()
                mapPlacement
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun drawRoute(
        canvas: Canvas,
        spec: WorkoutCardSpec,
        @ColorInt color: Int,
        placement: MapPlacement?,
    ) {
        val mapStyle = spec.variant.mapStyle
        // For these styles the route comes from the raw GPS points. It is projected to fit the
        // route square and does not depend on any background.
        val projectedPoints = if (mapStyle != ShareComposerMapStyle.NORMAL_MAP && mapStyle != ShareComposerMapStyle.SATELLITE_MAP) {
            if (spec.routePoints.size < 2) {
                emptyList<ProjectedPoint>()
            } else {
                // Web Mercator projection of the track, scaled to fit the route square.
                val projected = spec.routePoints.map { point ->
                    val longitude = Math.toRadians(point.longitude).toFloat()
                    // Clamping the latitude keeps cos and tan finite near the poles, so the log
                    // never sees infinity.
                    val latitude = Math.toRadians(point.latitude.coerceIn(-85.05112878, 85.05112878))
                    val mercatorY = ln(1.0 / cos(latitude) + tan(latitude)).toFloat()
                    ProjectedPoint(longitude, mercatorY)
                }
                val minX = projected.minOf { point -> point.x }
                val maxX = projected.maxOf { point -> point.x }
                val minY = projected.minOf { point -> point.y }
                val maxY = projected.maxOf { point -> point.y }
                // The floor on each span prevents division by zero when all points share a
                // longitude or latitude.
                val spanX = max(abs(maxX - minX), 0.00001f)
                val spanY = max(abs(maxY - minY), 0.00001f)
                val routeRect = RectF(MAP_PADDING, MAP_TOP, MAP_PADDING + MAP_SIZE, MAP_TOP + MAP_SIZE)
                // Using min keeps the aspect ratio, so the longer axis fills 502 pixels. Example:
                // spans of 0.01 and 0.005 give scale = min(50200, 100400) = 50200, so the shorter
                // axis covers 251 pixels, centred in the square.
                val scale = min(routeRect.width() / spanX, routeRect.height() / spanY)
                val centerX = (minX + maxX) / 2f
                val centerY = (minY + maxY) / 2f
                projected.map { point ->
                    ProjectedPoint(
                        (point.x - centerX) * scale + routeRect.centerX(),
                        routeRect.centerY() - (point.y - centerY) * scale,
                    )
                }
            }
        } else {
            // Map styles reuse the bitmap placement: fractions × drawn size + offset. Without a
            // placement, no route is drawn.
            val currentPlacement = placement ?: return
            spec.mapRoutePoints.map { point ->
                ProjectedPoint(
                    point.x * currentPlacement.spanX + currentPlacement.left,
                    point.y * currentPlacement.spanY + currentPlacement.top,
                )
            }
        }
        // A path needs at least two points. With fewer, nothing is stroked.
        val path = projectedPoints.takeIf { it.size >= 2 }?.let { points ->
            Path().apply {
                moveTo(points.first().x, points.first().y)
                points.drop(1).forEach { point -> lineTo(point.x, point.y) }
            }
        } ?: return
        // For non-GRAPHIC styles, a 19.2-pixel white stroke is drawn first. The 12-pixel coloured
        // stroke on top of it leaves a white border about 3.6 pixels wide on each side.
        if (spec.variant.mapStyle != ShareComposerMapStyle.GRAPHIC) {
            canvas.drawPath(
                path,
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 24f * 0.8f
                    this.color = Color.WHITE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                },
            )
        }
        canvas.drawPath(
            path,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 15f * 0.8f
                this.color = if (spec.variant.mapStyle == ShareComposerMapStyle.GRAPHIC) Color.WHITE else color
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            },
        )
    }

    private fun drawHeading(canvas: Canvas, spec: ChallengeCardSpec, @ColorInt color: Int) {
        val typeface = loadFontResource(spec.condensedBoldFontRes)
        val measuredCapHeight = createTextPaint(100f, typeface).measureCapHeight()
        // Cap height scales linearly with text size. Sizing at 4819.5 / (cap height at size 100)
        // therefore gives capitals 48.195 pixels tall. Example: a cap height of 70 gives size ≈
        // 68.85. If the measurement is zero, 48.195 is used as the size itself.
        val fittedTextSizeSp = if (measuredCapHeight > 0f) {
            4819.5f / measuredCapHeight
        } else {
            48.195f
        }
        val textPaint = createTextPaint(fittedTextSizeSp, typeface).apply {
            this.color = color
            // letterSpacing is measured in ems, so dividing by the size gives about 1.5 pixels
            // between letters, whatever the size.
            letterSpacing = 1.5f / fittedTextSizeSp
        }
        val headline = spec.headlineText.uppercase()
        // The headline may shrink to fit within 793.584 pixels, but no smaller than half its size.
        textPaint.fitTextSize(listOf(headline), 793.584f)
        canvas.drawText(
            headline,
            CARD_WIDTH / 2f,
            textPaint.measureCapHeight() + 363.84f,
            textPaint,
        )
    }

    private fun drawIconLabel(
        canvas: Canvas,
        iconRes: Int,
        label: String,
        typeface: Typeface?,
        rowIndex: Float,
        @ColorInt tintColor: Int? = null,
    ) {
        if (iconRes == 0) return
        val icon = runCatching { ContextCompat.getDrawable(appContext, iconRes) }.getOrNull()?.mutate() ?: return
        val textPaint = createTextPaint(36f, typeface).apply {
            textAlign = Paint.Align.LEFT
            tintColor?.let(::setColor)
        }
        val measuredCapHeight = textPaint.measureCapHeight()
        if (measuredCapHeight > 0f) {
            textPaint.textSize = 36f / measuredCapHeight * textPaint.textSize
        }
        val labelWidth = if (label.isEmpty()) 0f else textPaint.measureText(label)
        val labelGap = if (label.isEmpty()) 0f else 25f
        val rowY = 1350f * rowIndex + 285f
        val left = CARD_WIDTH / 2f - (labelGap + 72f + labelWidth) / 2f
        tintColor?.let(icon::setTint)
        icon.setBounds(left.toInt(), (rowY - 36f).toInt(), (left + 72f).toInt(), (36f + rowY).toInt())
        icon.draw(canvas)
        if (label.isNotEmpty()) {
            canvas.drawText(
                label,
                left + 72f + labelGap,
                textPaint.measureCapHeight() + (rowY - 18f),
                textPaint,
            )
        }
    }

    private fun drawTopItems(canvas: Canvas, stats: List<ShareComposerStat>, typeface: Typeface?) {
        val items = stats.filter { item -> item.type != ShareStatType.EMPTY && item.type != ShareStatType.MAP }.take(3)
        if (items.isEmpty()) return
        val textPaint = createTextPaint(135f, typeface)
        val labelPaint = createTextPaint(40f * 0.9f, typeface).apply {
            letterSpacing = 0.041666668f
        }
        textPaint.fitTextSize(items.map { item -> item.value }, 920f)
        labelPaint.fitTextSize(items.map { item -> item.label.uppercase() }, 920f)
        items.forEachIndexed { index, item ->
            val offset = 220.05f * index
            val valueBaseline = textPaint.measureCapHeight() + (787.2f + offset)
            canvas.drawText(item.value, CARD_WIDTH / 2f, valueBaseline, textPaint)
            canvas.drawText(item.label.uppercase(), CARD_WIDTH / 2f, labelPaint.measureCapHeight() + (911.39996f + offset), labelPaint)
        }
    }

    private fun drawBottomItems(canvas: Canvas, spec: WorkoutCardSpec, typeface: Typeface?) {
        // Up to three stats are shown, skipping EMPTY and MAP entries. If none remain, nothing is
        // drawn.
        val items = spec.stats.filter { item -> item.type != ShareStatType.EMPTY && item.type != ShareStatType.MAP }.take(3)
        if (items.isEmpty()) return
        val textPaint = createTextPaint(116f, typeface)
        val labelPaint = createTextPaint(34f, typeface).apply {
            letterSpacing = 0.04411765f
        }
        // All values are fitted together, so every column shares one text size set by the widest
        // entry.
        textPaint.fitTextSize(items.map { item -> item.value }, COLUMN_WIDTH_SP)
        labelPaint.fitTextSize(items.map { item -> item.label.uppercase() }, 224f)
        items.forEachIndexed { index, item ->
            val centerX = 136f + (index * COLUMN_GAP_SP + 96f)
            canvas.drawText(item.value, centerX, textPaint.measureCapHeight() + 1243f, textPaint)
            val labelText = item.label.uppercase()
            val labelWidth = labelPaint.measureText(labelText)
            val iconSizePx = 20f * 1.6f
            val iconGapPx = 10f * 1.6f
            val iconRes = spec.statIconRes[item.type]
            // Stats with no entry in the map, or a drawable that fails to load, get a centred
            // label with no icon. mutate() lets the white tint be applied without changing the
            // drawable's shared state.
            val icon = iconRes?.let { resId ->
                runCatching { ContextCompat.getDrawable(appContext, resId) }.getOrNull()?.mutate()
            }
            // The 32-pixel icon, a 16-pixel gap and the label are centred as one group on the
            // column.
            val groupWidth = if (icon == null) labelWidth else labelWidth + iconSizePx + iconGapPx
            val groupLeft = centerX - groupWidth / 2f
            icon?.let { drawable ->
                drawable.setTint(Color.WHITE)
                // The icon is centred on the midline of the label's capitals, whose tops sit at y
                // = 1363.
                val iconTop = labelPaint.measureCapHeight() / 2f + 1363f - iconSizePx / 2f
                drawable.setBounds(
                    groupLeft.toInt(),
                    iconTop.toInt(),
                    (groupLeft + iconSizePx).toInt(),
                    (iconTop + iconSizePx).toInt(),
                )
                drawable.draw(canvas)
            }
            canvas.drawText(
                labelText,
                if (icon == null) centerX else labelWidth / 2f + (groupLeft + iconSizePx + iconGapPx),
                labelPaint.measureCapHeight() + 1363f,
                labelPaint,
            )
        }
    }

    private suspend fun loadBitmap(url: String): Bitmap? {
        // Hardware bitmaps cannot be drawn into a Canvas that is backed by a software bitmap, so
        // hardware allocation is turned off.
        val request = ImageRequest.Builder(appContext).data(url).allowHardware(false).build()
        return (appContext.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
    }

    private fun loadFontResource(fontRes: Int): Typeface? {
        // A resource ID of 0 means no font. Both this case and a failed load return null, and
        // createTextPaint then falls back to the default bold face.
        if (fontRes == 0) return null
        return runCatching { ResourcesCompat.getFont(appContext, fontRes) }.getOrNull()
    }

    private companion object {
        /**
         * The larger ratio makes the bitmap cover the bounds, and any overflow is cropped evenly
         * on both sides. Example: a 1000×1000 image scales by 1.92 to 1920×1920 and is drawn at
         * left −420.
         */
        fun Canvas.drawBitmapCenterCrop(bitmap: Bitmap, bounds: RectF) {
            val scale = max(bounds.width() / bitmap.width, bounds.height() / bitmap.height)
            val width = bitmap.width * scale
            val height = bitmap.height * scale
            val left = bounds.centerX() - width / 2f
            val top = bounds.centerY() - height / 2f
            drawBitmap(bitmap, null, RectF(left, top, left + width, top + height), Paint(Paint.FILTER_BITMAP_FLAG))
        }

        /**
         * This is the pixel height of "H" at the paint's current size, used to place baselines
         * from the top of the capitals.
         */
        fun Paint.measureCapHeight(): Float {
            val bounds = Rect()
            getTextBounds("H", 0, 1, bounds)
            return bounds.height().toFloat()
        }

        /**
         * An empty list, or text that already fits, leaves the size unchanged. The scaling factor
         * is floored at 0.5, so very wide text can still overflow. Example: a 400-pixel value in a
         * 272-pixel column scales by 0.68, from 116 to 78.88.
         */
        fun Paint.fitTextSize(texts: List<String>, maxWidth: Float) {
            val widest = texts.maxOfOrNull(::measureText) ?: return
            if (widest <= maxWidth || widest <= 0f) return
            textSize *= (maxWidth / widest).coerceAtLeast(0.5f)
        }

        fun createTextPaint(textSize: Float, typeface: Typeface?): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
            this.typeface = typeface ?: Typeface.DEFAULT_BOLD
        }

        const val CARD_WIDTH = 1080
        const val CARD_HEIGHT = 1920
        const val MAP_SIZE = 502f
        /**
         * (1080 − 502) / 2 = 289, which centres the route square horizontally at x = 540. It spans
         * 645 to 1147 vertically.
         */
        const val MAP_PADDING = (CARD_WIDTH - MAP_SIZE) / 2f
        const val MAP_TOP = 645f
        const val COLUMN_GAP_SP = 308f
        const val COLUMN_WIDTH_SP = 272f
    }
}
