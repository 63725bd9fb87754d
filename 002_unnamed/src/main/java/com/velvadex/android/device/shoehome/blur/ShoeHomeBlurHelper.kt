/*
 * Produces a blurred snapshot of a view. A bitmap is sized to the view, the view is laid out to
 * another view's bounds and drawn into it, and the bitmap is then blurred in place. The blur is a
 * two-pass box blur on ARGB pixel arrays: horizontal with a running sum, then vertical with a
 * fresh sum per pixel. Small bitmaps with a large radius take a plain square box blur instead. One
 * shared instance is reached through the companion object.
 */
package com.velvadex.android.device.shoehome.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View

class ShoeHomeBlurHelper private constructor() {

    /**
     * Size comes from the view's current width and height, so calling this before the view is
     * measured throws, because Bitmap.createBitmap rejects a zero size.
     */
    fun createBitmapForView(view: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        displayMetrics.density = 120f
        return Bitmap.createBitmap(displayMetrics, view.width, view.height, Bitmap.Config.ARGB_8888)
    }

    fun captureView(blurBitmap: Bitmap, capturedView: View, blurViewLayout: View) {
        // The captured view is laid out to the bounds of blurViewLayout before drawing, so it
        // draws at that size into the bitmap.
        val canvas = Canvas(blurBitmap)
        capturedView.layout(blurViewLayout.left, blurViewLayout.top, blurViewLayout.right, blurViewLayout.bottom)
        capturedView.draw(canvas)
    }

    /**
     * Blurs viewBitmap in place through fastBlur at radius 25 and draws the result over it. The
     * blurred copy is recycled in finally even if drawing fails. Any RuntimeException, such as
     * Canvas rejecting an immutable bitmap, is swallowed.
     */
    fun blurBitmapWithRenderscript(viewBitmap: Bitmap) {
        if (!viewBitmap.isRecycled) {
            try {
                val blurredBitmap = fastBlur(viewBitmap, 25f)
                try {
                    val canvas = Canvas(viewBitmap)
                    canvas.drawBitmap(blurredBitmap, 0f, 0f, null)
                } finally {
                    if (!blurredBitmap.isRecycled) {
                        blurredBitmap.recycle()
                    }
                }
            } catch (ex: RuntimeException) {
            }

        }
    }

    fun fastBlur(sentBitmap: Bitmap, radius: Float): Bitmap {
        // Below radius 1, an unblurred immutable copy is returned.
        if (radius < 1) {
            return sentBitmap.copy(Bitmap.Config.ARGB_8888, false)
        }

        val originalWidth = sentBitmap.getWidth()
        val originalHeight = sentBitmap.getHeight()
        var numberOfPixels = originalWidth * originalHeight

        // The radius is truncated to an Int and capped at 25, so 25.9 becomes 25.
        var effectiveRadius = Math.min(radius.toInt(), 25) // Effective max radius of 25
        // Bitmaps under 10,000 pixels with a radius of 16 to 25 get a square box blur of radius 5
        // instead; for example, a 90 by 100 bitmap at radius 25.
        if (numberOfPixels < 10000) { // For small bitmaps
            if (effectiveRadius > 15) {
                return simpleBoxBlur(sentBitmap, 5)
            }
        }

        val pix = IntArray(numberOfPixels)

        sentBitmap.getPixels(pix, 0, originalWidth, 0, 0, originalWidth, originalHeight)

        val temp = IntArray(numberOfPixels)

        // The window width is 2r+1, so 51 at radius 25. It is used even where the window is
        // clipped at an edge and fewer pixels are summed.
        val divisor = effectiveRadius + effectiveRadius + 1

        // Horizontal Pass
        for (y in 0 until originalHeight) {
            var sumA = 0
            var sumR = 0
            var sumG = 0
            var sumB = 0

            // Seed the sums from the leftmost pixels of this row
            for (col in 0..Math.min(originalWidth - 1, effectiveRadius)) {
                val p = pix[y * originalWidth + col]

                sumA += (p shr 24) and 0xFF
                sumR += (p shr 16) and 0xFF
                sumG += (p shr 8) and 0xFF
                sumB += p and 0xFF
            }

            // The sum covers columns x-r to x+r, clipped to the row. With r = 2, x = 0 holds
            // columns 0..2; then column 3 is added, so x = 1 holds 0..3, and from x = 2 on, column
            // x-2 is dropped after output.
            for (x in 0 until originalWidth) {
                temp[y * originalWidth + x] = (sumA / divisor shl 24) or (sumR / divisor shl 16) or (sumG / divisor shl 8) or
                        (sumB / divisor)

                val pLeft = x - effectiveRadius
                val pRight = x + effectiveRadius + 1

                if (x + effectiveRadius + 1 < originalWidth) {
                    val pRightSide = pix[y * originalWidth + pRight]
                    sumA += (pRightSide shr 24) and 0xFF
                    sumR += (pRightSide shr 16) and 0xFF
                    sumG += (pRightSide shr 8) and 0xFF
                    sumB += pRightSide and 0xFF
                }

                if (x - effectiveRadius >= 0) {
                    val pLeftSide = pix[y * originalWidth + pLeft]
                    sumA -= (pLeftSide shr 24) and 0xFF
                    sumR -= (pLeftSide shr 16) and 0xFF
                    sumG -= (pLeftSide shr 8) and 0xFF
                    sumB -= pLeftSide and 0xFF
                }
            }
        }

        // Vertical Pass
        val finalPix = IntArray(numberOfPixels)
        for (y in 0 until originalHeight) {
            for (x in 0 until originalWidth) {
                var sumA = 0
                var sumR = 0
                var sumG = 0
                var sumB = 0

                // Sums the already averaged values in temp over rows y-r to y+r, clipped,
                // recomputing each pixel's sum rather than sliding it.
                for (row in Math.max(0, y - effectiveRadius)..Math.min(originalHeight - 1, y + effectiveRadius)) {
                    val p = temp[row * originalWidth + x]

                    sumA += (p shr 24) and 0xFF
                    sumR += (p shr 16) and 0xFF
                    sumG += (p shr 8) and 0xFF
                    sumB += p and 0xFF
                }

                finalPix[y * originalWidth + x] = (sumA / divisor shl 24) or (sumR / divisor shl 16) or (sumG / divisor shl 8) or
                        (sumB / divisor)
            }
        }

        val bitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(finalPix, 0, originalWidth, 0, 0, originalWidth, originalHeight)
        return bitmap
    }


    /**
     * Divides by the count of pixels actually inside the clipped square, which is at least 1, so
     * edge pixels are true averages; radius 5 samples up to 121 pixels each.
     */
    private fun simpleBoxBlur(sentBitmap: Bitmap, radius: Int): Bitmap {
        val width = sentBitmap.getWidth()
        val height = sentBitmap.getHeight()
        val pix = IntArray(width * height)
        sentBitmap.getPixels(pix, 0, width, 0, 0, width, height)

        val resultPix = IntArray(width * height)

        for (y in 0 until height) {
            for (x in 0 until width) {
                var sumA = 0
                var sumR = 0
                var sumG = 0
                var sumB = 0
                var count = 0

                for (currentY in Math.max(0, y - radius)..Math.min(height - 1, y + radius)) {
                    for (currentX in Math.max(0, x - radius)..Math.min(width - 1, x + radius)) {
                        val p = pix[currentY * width + currentX]
                        sumA += (p shr 24) and 0xFF
                        sumR += (p shr 16) and 0xFF
                        sumG += (p shr 8) and 0xFF
                        sumB += p and 0xFF
                        count++
                    }
                }
                resultPix[y * width + x] = (sumA / count shl 24) or (sumR / count shl 16) or (sumG / count shl 8) or (sumB / count)
            }
        }
        val blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        blurredBitmap.setPixels(resultPix, 0, width, 0, 0, width, height)
        return blurredBitmap
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on first access.
         */
        val instance: ShoeHomeBlurHelper by lazy { ShoeHomeBlurHelper() }

    }
}
