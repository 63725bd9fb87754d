/*
 * Decodes a bitmap from the given URI with the view model's application context; its caller runs
 * it on the IO dispatcher.
 */
package io.uacf.thumbprint.ui.internal.photo

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel
import unnamed.ImageFileUtils

internal class RestoreSavedImageBitmap(
    private val viewModel: PhotoFlowViewModel,
    private val imageUri: Uri
) {
    suspend fun execute(): Bitmap? {
        return ImageFileUtils.loadBitmapFromUri(viewModel.getApplication<Application>(), imageUri)
    }
}
