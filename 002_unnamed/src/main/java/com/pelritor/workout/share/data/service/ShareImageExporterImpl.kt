/*
 * Builds share images. exportImage draws a remote background, centre-cropped onto a 1080x1080
 * canvas or a grey fill when no image loads, and then always paints the stats overlay.
 * exportBitmap copies a supplied bitmap and paints the overlay only on request. Both write a PNG
 * into the cache images folder and return a FileProvider URI string, with the work on the IO
 * dispatcher inside runCatching. clearCache empties that same folder, which ShareCardWriterImpl
 * and ShareDownloaderImpl also write into.
 */
package com.pelritor.workout.share.data.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.format.DateFormat

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import coil.imageLoader
import coil.request.ImageRequest

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import unnamed.DispatcherProvider
import unnamed.ShareComposerStat
import unnamed.ShareImageExporter
import unnamed.ShareStatType

@Singleton
class ShareImageExporterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : ShareImageExporter {

    companion object {
        /**
         * Edge length in pixels of the square canvas that exportImage creates. drawBackgroundImage
         * scales against this constant rather than the canvas it is given.
         */
        private const val IMG_SIZE = 1080
    }

    override suspend fun exportImage(
        backgroundUrl: String,
        stats: List<ShareComposerStat>,
        profileName: String?,
        logoResId: Int,
    ): Result<String> {
        return withContext(dispatcherProvider.io) {
            runCatching {
                val bmp = Bitmap.createBitmap(IMG_SIZE, IMG_SIZE, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)

                // The background is drawn before the overlay because later draws cover earlier
                // ones. Reversing the order would hide the stats.
                drawBackgroundImage(canvas, backgroundUrl)
                drawCardOverlay(canvas, IMG_SIZE, IMG_SIZE, stats, profileName, logoResId)

                saveBitmapToCache(bmp)
            }
        }
    }

    override suspend fun exportBitmap(
        bitmap: Bitmap,
        overlay: Boolean,
        stats: List<ShareComposerStat>,
        profileName: String?,
        logoResId: Int,
    ): Result<String> {
        return withContext(dispatcherProvider.io) {
            runCatching {
                // copy yields a new mutable ARGB_8888 bitmap, so the caller's bitmap is never
                // drawn on and may be immutable.
                val bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(bmp)

                if (overlay) drawCardOverlay(canvas, bmp.width, bmp.height, stats, profileName, logoResId)

                saveBitmapToCache(bmp)
            }
        }
    }

    override suspend fun clearCache() {
        withContext(dispatcherProvider.io) {
            // listFiles returns null when the folder does not exist yet, and nothing is deleted
            // then. The folder itself is kept.
            imagesDir().listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun drawCardOverlay(
        canvas: Canvas,
        width: Int,
        height: Int,
        stats: List<ShareComposerStat>,
        profileName: String?,
        logoResId: Int,
    ) {
        // The gradient covers the lower 45% of the image, fading from transparent at 55% of the
        // height to black at alpha 0xB2 (about 70%). On a 1080 canvas that runs from y=594 to
        // y=1080.
        val gradient = LinearGradient(
            0f, height * 0.55f, 0f, height.toFloat(),
            0x00000000, 0xB2000000.toInt(),
            Shader.TileMode.CLAMP,
        )
        val gradPaint = Paint().apply { shader = gradient }
        canvas.drawRect(0f, height * 0.55f, width.toFloat(), height.toFloat(), gradPaint)

        val hasName = !profileName.isNullOrBlank()
        // Stats of type EMPTY are dropped before layout, so they take no column.
        val activeStats = stats.filter { it.type != ShareStatType.EMPTY }

        if (activeStats.isNotEmpty()) {
            val statPaint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = height * 0.06f
                typeface = Typeface.DEFAULT_BOLD
            }

            val labelPaint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = height * 0.025f
                typeface = Typeface.DEFAULT
                // Alpha 218 (about 85%) makes the labels slightly dimmer than the white values.
                alpha = 218
            }

            // The stat row sits higher when a name is shown, leaving room for the name line below
            // it. At height 1080, labels sit at y=972 with a name or y=1015.2 without, and values
            // sit 48.6 px above that.
            val labelY = height.toFloat() - (if (hasName) height * 0.1f else height * 0.06f)
            val valueY = labelY - height * 0.045f
            // Integer division splits the width into equal columns. With a width of 1080 and 3
            // stats, columns are 360 px wide and centred at x=180, 540 and 900, and any remainder
            // pixels stay unused at the right edge.
            val colWidth = width / activeStats.size

            activeStats.forEachIndexed { i, stat ->
                val x = i * colWidth + colWidth / 2f
                canvas.drawText(stat.value, x, valueY, statPaint)
                canvas.drawText(stat.label.uppercase(), x, labelY, labelPaint)
            }
        }

        if (profileName != null && profileName.isNotBlank()) {
            val namePaint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = height * 0.022f
                typeface = Typeface.DEFAULT
                alpha = 218
            }
            // The name baseline is 3.5% of the height above the bottom, which is y=1042.2 on a
            // 1080 canvas and below the stat labels.
            canvas.drawText(profileName, width / 2f, height.toFloat() - height * 0.035f, namePaint)
        }

        // A resource id of 0 means no logo is drawn.
        if (logoResId != 0) {
            // A logo that fails to load is skipped instead of failing the export.
            val logoDrawable = runCatching { ContextCompat.getDrawable(context, logoResId) }
                .getOrNull()
            if (logoDrawable != null) {
                val intrinsicWidth = logoDrawable.intrinsicWidth
                val intrinsicHeight = logoDrawable.intrinsicHeight
                // Drawables with no intrinsic size, such as colour drawables that report -1, are
                // skipped. This also keeps the width/height ratio below from dividing by zero.
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    val margin = height * 0.035f
                    val logoH = height * 0.11f
                    val right = width.toFloat() - margin
                    // The logo goes in the top-right corner, 11% of the height tall, with its
                    // aspect ratio kept. For example, a 200x100 logo on a 1080 canvas gets logoH
                    // 118.8 and margin 37.8. Its bounds become left 804 (from 1042.2-237.6), top
                    // 37, right 1042 and bottom 156.
                    logoDrawable.setBounds(
                        (right - intrinsicWidth.toFloat() / intrinsicHeight * logoH).toInt(),
                        margin.toInt(),
                        right.toInt(),
                        (margin + logoH).toInt(),
                    )
                    logoDrawable.draw(canvas)
                }
            }
        }
    }

    private suspend fun drawBackgroundImage(canvas: Canvas, imageUrl: String) {
        // A blank URL skips the load. A load that yields no bitmap also falls back to the grey
        // fill.
        val bmp = if (imageUrl.isNotBlank()) loadBitmap(imageUrl) else null
        if (bmp != null) {
            val scaleX = IMG_SIZE.toFloat() / bmp.width
            val scaleY = IMG_SIZE.toFloat() / bmp.height
            // Taking the larger scale makes the image cover the whole square and crop the
            // overflow. A 1920x1080 image gets scale 1.0, so it is drawn 1920 wide starting at
            // left -420.
            val scale = maxOf(scaleX, scaleY)
            val drawW = bmp.width * scale
            val drawH = bmp.height * scale
            val left = (IMG_SIZE - drawW) / 2f
            val top = (IMG_SIZE - drawH) / 2f
            canvas.drawBitmap(bmp, null, RectF(left, top, left + drawW, top + drawH), null)
        } else {
            canvas.drawColor(0xFF444444.toInt())
        }
    }

    private suspend fun loadBitmap(imageUrl: String): Bitmap? {
        // Unlike ShareArtworkLoaderImpl.load, a failed request here is not turned into an error.
        // The drawable is simply absent, and the method returns null.
        val imageRequest = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(imageRequest)
        val drawable = result.drawable as? BitmapDrawable
        return drawable?.bitmap
    }

    private fun saveBitmapToCache(bmp: Bitmap): String {
        val dir = imagesDir().apply { mkdirs() }
        val fileName = buildString {
            // A timestamp to the second plus the first 8 UUID characters keeps names distinct
            // within the same second, and the pattern contains no colons or spaces.
            append(DateFormat.format("yyyy-MM-dd_HH-mm-ss", Date()))
            append("-")
            append(UUID.randomUUID().toString().take(8))
            append(".png")
        }
        val file = File(dir, fileName)
        // compress returns false rather than throwing, so check raises an exception that the
        // callers' runCatching reports as failure.
        FileOutputStream(file).use { fos ->
            check(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) { "Bitmap compression failed" }
            fos.flush()
        }
        // The same .fileprovider authority as the other writers is used, so the provider must
        // expose this cache folder or getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        ).toString()
    }

    private fun imagesDir() = File(context.cacheDir, "images")
}
