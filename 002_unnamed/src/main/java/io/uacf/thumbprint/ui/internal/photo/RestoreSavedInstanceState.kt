/*
 * Rebuilds the crop state from a saved copy by decoding the bitmap for its URI off the main
 * thread, then setting a fresh state with the same URI, source and shape, plus that bitmap, which
 * may be null.
 */
package io.uacf.thumbprint.ui.internal.photo

import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RestoreSavedInstanceState(
    private val cropImageState: PhotoFlowStates.CropImageState,
    private val viewModel: PhotoFlowViewModel
) {
    suspend fun execute() {
        val imageUri = cropImageState.uri

        // Without a saved URI nothing is decoded and the view model's current state stays
        // unchanged.
        imageUri?.let { uri ->
            val bitmap = withContext(Dispatchers.IO) {
                RestoreSavedImageBitmap(viewModel, uri).execute()
            }
            // restore crop image state with the decoded bitmap
            viewModel.cropImageState.value = PhotoFlowStates.CropImageState(
                uri = imageUri,
                source = cropImageState.source,
                profileImageShape = cropImageState.profileImageShape
            ).apply { this.bitmap = bitmap }
        }
    }
}
