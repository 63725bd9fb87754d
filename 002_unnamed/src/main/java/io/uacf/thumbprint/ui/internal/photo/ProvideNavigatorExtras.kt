package io.uacf.thumbprint.ui.internal.photo

import android.graphics.Bitmap
import android.net.Uri
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.VideoSource

/**
 * Passes the [uri] result into the crop image state and decodes the full-sized [Bitmap] for it.
 */
internal class ProvideNavigatorExtras(
    private val viewModel: PhotoFlowViewModel,
    private val uri: Uri
) {
    suspend fun execute() {
        // The same state object is mutated in place; with no existing state nothing is set and
        // null is posted.
        val state = viewModel.cropImageState.value

        // set uri into CropImageState
        state?.apply {
            this.uri = this@ProvideNavigatorExtras.uri
        }

        state?.apply {
            profileImageShape = viewModel.photoFlowConfig?.profileImageShape
        }

        // set bitmap
        state?.apply {
            // Decoding runs on IO and reads the uri assigned just above, so that assignment must
            // come first.
            bitmap = withContext(Dispatchers.IO) {
                ProvideNavigatorUriBitmap(this@apply, viewModel).execute()
            }
        }

        state?.apply {
            source = VideoSource.LIBRARY
        }

        // postValue lets this be called from any thread; observers see the update on a later
        // main-loop pass.
        viewModel.cropImageState.postValue(state)
    }
}
