package com.velvadex.android.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import unnamed.ImageFileUtils

/**
 * Writes a picture as the JPEG that is uploaded: decoded at most MAX_SIDE pixels on its longer
 * side (halving the sampling until it fits), turned upright by its EXIF orientation (the new file
 * carries none) and compressed at QUALITY. False when the picture cannot be read or decoded.
 */
class ImageOptimizer @Inject constructor(@ApplicationContext private val context: Context) {

    fun process(imageUri: Uri, outputFile: File): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds the decode answers null and only fills in the bounds.
        (context.contentResolver.openInputStream(imageUri) ?: return false).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false
        }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return false
        val rotation = ImageFileUtils.exifRotation(context.contentResolver, imageUri)
        val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotation, true)
        return outputFile.outputStream().use { upright.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
    }

    private companion object {
        const val MAX_SIDE = 2048
        const val QUALITY = 85
    }
}
