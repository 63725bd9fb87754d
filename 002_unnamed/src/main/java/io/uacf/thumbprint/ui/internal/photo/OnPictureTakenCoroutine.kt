package io.uacf.thumbprint.ui.internal.photo

import android.app.Application
import unnamed.PhotoPermissionAction

/**
 * onPictureTaken coroutine handler that creates a file from ByteArray data passed from the
 * camera on device. It saves and adjusts the [ByteArray] data and eats everything if an [Exception]
 * is thrown. It fires [PhotoFlowViewModel.navigationEvent] with [PhotoPermissionAction.DISPLAY_EDIT_IMAGE]
 * value to switch to edit photo screen.
 */
internal suspend fun onPictureTakenCoroutine(viewModel: PhotoFlowViewModel, application: Application, data: ByteArray) {
    // Decoding and writing run on the IO dispatcher. Any exception is swallowed.
    try {
        SaveAndAdjustCameraPhoto(viewModel, application, data).execute()
    } catch (e: Exception) { }

    // Fires also when saving the picture failed.
    viewModel.navigationEvent.value = PhotoPermissionAction.DISPLAY_EDIT_IMAGE
}
