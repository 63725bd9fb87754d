/*
 * Saves the cropped bitmap from a crop action into a newly created image file, then passes that
 * file to the result callback.
 */
package io.uacf.thumbprint.ui.internal.photo

import android.app.Application
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CropAction
import unnamed.ImageFileUtils
import unnamed.PhotoFlowResult

internal class ReactToCroppedImageCreated(
    private val viewModel: PhotoFlowViewModel,
    private val callback: PhotoFlowResult,
    private val cropImageAction: CropAction
) {
    suspend fun execute() {
        val tempImageFile = ImageFileUtils.createImageFile(viewModel.getApplication<Application>())
        // The write runs on the IO dispatcher and suspends until done, so the callback only
        // receives a file after saving returns.
        withContext(Dispatchers.IO) {
            SaveCroppedBitmapToFile(cropImageAction, tempImageFile).execute()
        }
        callback.resultCallback(tempImageFile)
    }
}
