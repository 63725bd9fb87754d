/*
 * Writes the crop action's cropped bitmap into the given file and returns that same file.
 */
package io.uacf.thumbprint.ui.internal.photo

import java.io.File
import unnamed.CropAction
import unnamed.ImageFileUtils

internal class SaveCroppedBitmapToFile(
    private val cropImageAction: CropAction,
    private val file: File
) {
    suspend fun execute(): File {
        ImageFileUtils.saveBitmap(cropImageAction.croppedImageBitmap, file)
        return file
    }
}
