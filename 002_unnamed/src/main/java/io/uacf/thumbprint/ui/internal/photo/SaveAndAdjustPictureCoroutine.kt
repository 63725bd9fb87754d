package io.uacf.thumbprint.ui.internal.photo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import unnamed.ImageFileUtils

/**
 * All the logic involved on adjusting the photo taken from the camera in the device.
 * It creates a [File] from the filepath of [application], saves the adjusted [Bitmap]
 * to it and returns both.
 *
 * [application] is needed for filepaths.
 *
 * [data] is the raw picture provided by the camera view.
 *
 * [cameraState] is used to know if the front camera was used, which requires mirroring
 * the [Bitmap].
 */
internal suspend fun PhotoFlowViewModel.saveAndAdjustPictureCoroutine(
    application: Application,
    data: ByteArray,
    cameraState: PhotoFlowStates.CameraState?,
): Pair<File, Bitmap?> {
    // A null camera state is treated as the rear camera, so the picture is not mirrored.
    val isFlippedCamera = cameraState?.facing == PhotoFlowStates.CameraState.Facing.FRONT

    BufferedInputStream(ByteArrayInputStream(data)).use { stream ->
        val matrix = Matrix()
        var rotationDegrees = 0f

        // Reading EXIF consumes this stream, which is why the bitmap is decoded from a second
        // stream over the same bytes.
        val exifInterface = ExifInterface(stream)

        /* Mirror pictures taken with the front camera horizontally. */
        if (isFlippedCamera) {
            // Mirror: x becomes -x + width. For a width of 4000, x=0 maps to 4000 and x=4000 maps
            // to 0. If the width tag is missing, width falls back to 0 and only the scale applies.
            matrix.setScale(-1f, 1f)
            matrix.postTranslate(exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0).toFloat(), 0f)
        }

        // code to correct image rotation based on photo exif data
        when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotationDegrees = 90f
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotationDegrees = 180f
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotationDegrees = 270f
            }
        }
        // preRotate puts the rotation before the mirror, so pixels are rotated first and then
        // flipped.
        matrix.preRotate(rotationDegrees)

        val byteArrayInputStream = BufferedInputStream(ByteArrayInputStream(data))
        val bitmap = byteArrayInputStream.use { iStream ->
            val options = BitmapFactory.Options().apply {
                // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
                this.inPreferredConfig = Bitmap.Config.RGB_565
            }

            // decodeStream returns null for data it cannot decode; that null is passed to save and
            // returned.
            var bmp = BitmapFactory.decodeStream(iStream, null, options)
            // Apply the mirroring and rotation to the decoded picture
            if (bmp != null) {
                // The final true enables filtering when the matrix transforms the bitmap.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            }
            bmp
        }

        val photoFile = ImageFileUtils.createImageFile(application)
        ImageFileUtils.saveBitmap(bitmap, photoFile)

        return Pair(photoFile, bitmap)
    }
}
