package io.uacf.thumbprint.ui.internal.photo

import android.graphics.Canvas

/**
 * The crop window that [CropImageView] draws over the image.
 */
internal interface CutoutShape {
    fun draw(canvas: Canvas)
}
