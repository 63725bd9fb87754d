/*
 * Lists crop outcomes. ofCroppedImage stores the bitmap on the one shared CROPPED_IMAGE_CREATED
 * constant, so each call replaces the bitmap that every holder sees.
 */
package unnamed

import android.graphics.Bitmap

enum class CropAction {
    USE_IMAGE,
    UNDO,
    CROPPED_IMAGE_CREATED;

    var croppedImageBitmap: Bitmap? = null
        private set

    companion object {
        fun ofCroppedImage(bitmap: Bitmap?): CropAction {
            val action = CROPPED_IMAGE_CREATED
            action.croppedImageBitmap = bitmap
            return action
        }
    }
}
