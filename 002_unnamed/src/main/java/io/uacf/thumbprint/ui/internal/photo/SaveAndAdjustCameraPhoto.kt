package io.uacf.thumbprint.ui.internal.photo

import android.app.Application
import android.net.Uri
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageSource

internal class SaveAndAdjustCameraPhoto(
    private val viewModel: PhotoFlowViewModel,
    private val application: Application,
    private val data: ByteArray
) {
    suspend fun execute() {
        // Saving and adjusting the picture runs on the IO dispatcher; everything after this
        // resumes on the caller's context, so the state writes below stay off IO.
        val (file, bitmap) = withContext(Dispatchers.IO) {
            viewModel.saveAndAdjustPictureCoroutine(application, data, viewModel.cameraState.value)
        }

        // If no crop state exists yet, every step below is skipped and null is written back
        // unchanged.
        val state = viewModel.cropImageState.value

        // set file into CropImageState
        state?.apply {
            uri = Uri.fromFile(file)
        }

        state?.apply {
            profileImageShape = viewModel.photoFlowConfig?.profileImageShape
        }

        state?.apply {
            this.bitmap = bitmap
        }

        state?.apply {
            // Any facing other than FRONT, including a null camera state, is recorded as the back
            // camera.
            source = when (viewModel.cameraState.value?.facing) {
                PhotoFlowStates.CameraState.Facing.FRONT -> ImageSource.CAMERA_FRONT
                else -> ImageSource.CAMERA_BACK
            }
        }

        // Uses a direct value set, so this must run on the main thread, unlike the gallery paths
        // that post.
        viewModel.cropImageState.value = state
    }
}
