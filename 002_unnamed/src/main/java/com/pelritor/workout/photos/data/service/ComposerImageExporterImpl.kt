/*
 * Renders a square workout card into a bitmap off the main thread, then writes it as a PNG into
 * the shared Pictures collection. composeImage moves to the default dispatcher. It then hands off
 * to renderCard, which paints layers in a fixed order, so later ones cover earlier ones:
 * background, gradient, brand mark, then labels. Any exception while rendering collapses to null,
 * and checkNotNull turns that into a failed Result. Failures in saveToGallery propagate into the
 * same Result after the inserted MediaStore row is removed.
 */
package com.pelritor.workout.photos.data.service

import android.content.ContentValues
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
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import coil.imageLoader
import coil.request.ImageRequest

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import unnamed.ComposerImageExporter
import unnamed.DispatcherProvider
import unnamed.PhotoSlot
import unnamed.SlotState
import unnamed.StringUtils

/**
 * Composites a 1080×1080 workout card: photo background, dark gradient overlay,
 * brand logo top-right (or the brand name when no logo is drawn) and slot labels,
 * then saves it to the gallery.
 */
@Singleton
class ComposerImageExporterImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val dispatcherProvider: DispatcherProvider,
) : ComposerImageExporter {

    override suspend fun composeImage(
        backgroundUri: String?,
        slots: List<PhotoSlot>,
        brandName: String?,
        @DrawableRes brandLogoRes: Int,
    ): Result<Unit> = withContext(dispatcherProvider.default) {
        runCatching {
            // A null from renderCard makes checkNotNull throw IllegalStateException, which
            // runCatching reports as Result.failure, so saving is never attempted.
            val bitmap = checkNotNull(renderCard(backgroundUri, slots, brandName, brandLogoRes))
            saveToGallery(bitmap)
        }
    }

    private suspend fun renderCard(
        backgroundUri: String?,
        slots: List<PhotoSlot>,
        brandName: String?,
        @DrawableRes brandLogoRes: Int,
    ): Bitmap? = runCatching {
        // At 4 bytes per pixel this allocates 1080 × 1080 × 4 = 4,665,600 bytes.
        val bitmap = Bitmap.createBitmap(CARD_PX, CARD_PX, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawPhotoBackground(canvas, backgroundUri)

        // Gradient overlay — bottom 45 % darkened
        val grad = LinearGradient(
            0f, CARD_PX * 0.55f, 0f, CARD_PX.toFloat(),
            Color.TRANSPARENT, Color.argb(0xB2, 0, 0, 0),
            Shader.TileMode.CLAMP,
        )
        // The rectangle spans y 594 to 1080 and matches the gradient's span exactly, fading from
        // fully transparent to alpha 0xB2 at the bottom edge.
        canvas.drawRect(
            0f, CARD_PX * 0.55f, CARD_PX.toFloat(), CARD_PX.toFloat(),
            Paint().apply { shader = grad },
        )

        // Brand: logo top-right, or the white brand name when no logo could be drawn
        val logoDrawn = drawLogoTopRight(canvas, brandLogoRes)
        // The text fallback needs both a failed logo draw and a name with at least one
        // non-whitespace character.
        if (!logoDrawn && brandName != null && brandName.isNotBlank()) {
            val logoPaint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                textAlign = Paint.Align.RIGHT
                // The 0.022 × 1080 factor gives 23.76 px text.
                textSize = CARD_PX * 0.022f
                typeface = Typeface.DEFAULT_BOLD
                letterSpacing = 0.08f
            }
            // With right alignment the text ends at x 1036.8 (1080 × 0.96), and y 81 is the
            // baseline, not the top.
            canvas.drawText(brandName, 1036.8f, 81f, logoPaint)
        }

        drawLabels(canvas, slots)

        bitmap
    }.getOrNull()

    private suspend fun drawPhotoBackground(canvas: Canvas, backgroundUri: String?) {
        // A null or blank URI, or a load that yields no bitmap, falls through to the dark gray
        // fill.
        val photo = backgroundUri?.takeIf { it.isNotBlank() }?.let { loadBitmap(it) }
        if (photo != null) {
            // Taking the larger ratio makes the photo cover the whole square (center crop). For a
            // 1920×1080 photo, scale = max(0.5625, 1.0) = 1.0, so ox = −420 and 420 px are cut
            // from each side.
            val scale = maxOf(CARD_PX / photo.width.toFloat(), CARD_PX / photo.height.toFloat())
            val sw = photo.width * scale
            val sh = photo.height * scale
            val ox = (CARD_PX - sw) / 2f
            val oy = (CARD_PX - sh) / 2f
            canvas.drawBitmap(photo, null, RectF(ox, oy, ox + sw, oy + sh), null)
        } else {
            canvas.drawColor(Color.DKGRAY)
        }
    }

    private suspend fun loadBitmap(uri: String): Bitmap? {
        // allowHardware(false) asks Coil for a software bitmap, since hardware bitmaps cannot be
        // drawn onto this software Canvas. Results that are not a BitmapDrawable return null.
        val request = ImageRequest.Builder(appContext).data(uri).allowHardware(false).build()
        return (appContext.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
    }

    private fun drawLabels(canvas: Canvas, slots: List<PhotoSlot>) {
        // Only non-EMPTY slots get a column, so empty slots leave no gaps.
        val filledSlots = slots.filter { it.state != SlotState.EMPTY }
        if (filledSlots.isEmpty()) return

        val labelPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = CARD_PX * 0.06f
            typeface = Typeface.DEFAULT_BOLD
        }
        val subPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = CARD_PX * 0.025f
            typeface = Typeface.DEFAULT
            // Setting alpha after color keeps the white but makes the subtitle slightly
            // translucent.
            alpha = 0xDA
        }

        // Integer division splits the width evenly. With three slots, colWidth is 360 and the
        // centers are 180, 540 and 900. With seven slots, colWidth is 154 and the 2 leftover
        // pixels stay on the right.
        val colWidth = CARD_PX / filledSlots.size
        filledSlots.forEachIndexed { i, slot ->
            val cx = i * colWidth + colWidth / 2f
            // The title baseline sits at 1015.2 and the subtitle baseline at 1063.8, both inside
            // the darkened band.
            canvas.drawText(slot.title, cx, CARD_PX * 0.94f, labelPaint)
            canvas.drawText(slot.subtitle.uppercase(), cx, CARD_PX * 0.985f, subPaint)
        }
    }

    private fun drawLogoTopRight(canvas: Canvas, @DrawableRes logoRes: Int): Boolean {
        // A resource id of 0 means no logo.
        if (logoRes == 0) return false
        val drawable = runCatching { ContextCompat.getDrawable(appContext, logoRes) }.getOrNull() ?: return false
        val iw = drawable.intrinsicWidth
        val ih = drawable.intrinsicHeight
        // Drawables without an intrinsic size report −1, which would make the aspect ratio
        // meaningless.
        if (iw <= 0 || ih <= 0) return false
        // Logo box: 11 % of the card high, 3.5 % in from the top-right corner
        val h = 118.8f
        // Width follows the logo's aspect ratio. A 2:1 logo gives w = 237.6, so the box spans x
        // 804.6 to 1042.2.
        val w = h * (iw.toFloat() / ih.toFloat())
        val right = 1042.2f
        val top = 37.8f
        // toInt truncates each edge, so that 2:1 example gets bounds (804, 37, 1042, 156).
        drawable.setBounds((right - w).toInt(), top.toInt(), right.toInt(), (top + h).toInt())
        drawable.draw(canvas)
        return true
    }

    private fun saveToGallery(bitmap: Bitmap) {
        val name = StringUtils.timestampedName(System.currentTimeMillis(), "Workout")
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        // A null insert result becomes an IllegalStateException.
        val uri = appContext.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: error("Insert into MediaStore returned null")
        // use closes the stream even when compress throws. A failed write (a null stream too)
        // deletes the inserted MediaStore row again.
        try {
            appContext.contentResolver.openOutputStream(uri).use { out ->
                if (out == null) {
                    error("Could not open output stream for $uri")
                }
                // PNG is lossless, so the quality value has no effect. A false return from
                // compress becomes an exception.
                check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) { "Bitmap compression failed" }
                out.flush()
            }
        } catch (e: Throwable) {
            appContext.contentResolver.delete(uri, null, null)
            // Rethrowing lets composeImage's runCatching report the failure after cleanup.
            throw e
        }
    }

    private companion object {
        const val CARD_PX = 1080
    }
}
