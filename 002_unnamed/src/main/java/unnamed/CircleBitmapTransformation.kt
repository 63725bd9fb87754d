/*
 * Turns a decoded drawable into a bitmap and crops it to a centred circle once for each entry in
 * transformations, then wraps the result in a new DrawResult. A drawable that is not a
 * BitmapDrawable goes through scaleToBitmap using the request's config, transformation, scale and
 * inexact-size flag. So does a BitmapDrawable whose config, or ARGB_8888 when none is reported, is
 * outside CoilUtils.ALLOWED_CONFIGS.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.circleBitmapTransformation(
    context: TransformContext,
    result: DrawResult,
    request: ImageRequestOptions,
    transformations: List<TransformationItem>,
    tracker: Tracker,
    holder: ContextHolder,
): DrawResult {

    val drawable = result.drawable
    val logger = context.logger
    var output = if (drawable !is BitmapDrawable) {
        if (logger != null) {
            val turtleLog1 = LogTag.platformLevel
        }
        val request1 = request
        scaleToBitmap(drawable, request.config, request1.transformation, request1.scale, request1.allowInexactSize)
    } else {
        val config = drawable.bitmap.config ?: Bitmap.Config.ARGB_8888
        if (config in CoilUtils.ALLOWED_CONFIGS) {
            drawable.bitmap
        } else {
            if (logger != null) {
                val turtleLog = LogTag.platformLevel
            }
            val request2 = request
            scaleToBitmap(drawable, request.config, request2.transformation, request2.scale, request2.allowInexactSize)
        }
    }

    // Each transformation crops the bitmap to a centred circle.
    for (transformation in transformations) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val min = minOf(output.width, output.height)
        val radius = min / 2f
        val config = output.config ?: Bitmap.Config.ARGB_8888
        val circle = Bitmap.createBitmap(min, min, config)
        val canvas = Canvas(circle)
        canvas.drawCircle(radius, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps the source only where the circle was painted, so the bitmap is clipped to
        // the disc. The offsets centre it: for 200x100 the radius is 50, so it is drawn at (-50,
        // 0) and only the middle 100 columns survive.
        canvas.drawBitmap(output, radius - output.width / 2f, radius - output.height / 2f, paint)
        output = circle
        // Checked after every pass so a cancelled coroutine stops between crops.
        coroutineContext.ensureActive()
    }

    // Only the drawable is replaced; sampling, data source and disk cache key carry over.
    return DrawResult(
        drawable = BitmapDrawable(holder.context.resources, output),
        isSampled = result.isSampled,
        dataSource = result.dataSource,
        diskCacheKey = result.diskCacheKey,
    )
}
