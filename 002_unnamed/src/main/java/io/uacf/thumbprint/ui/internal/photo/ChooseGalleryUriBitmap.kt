package io.uacf.thumbprint.ui.internal.photo

import android.app.Application
import android.graphics.Bitmap
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel
import unnamed.ImageFileUtils

internal class ChooseGalleryUriBitmap(
    private val newState: PhotoFlowStates.CropImageState?,
    private val viewModel: PhotoFlowViewModel
) {
    suspend fun execute(): Bitmap? {
        // Returns null without decoding when there is no state or no uri.
        return newState?.uri?.let { uri ->
            // This decodeBitmap executes blocking IO and should not be run on the Main Thread
            ImageFileUtils.loadBitmapFromUri(viewModel.getApplication<Application>(), uri)
        }
    }
}
