/*
 * Passes each tap position, unchanged, to the camera fragment's view model as a tapToFocus camera
 * action.
 */
package unnamed

import io.uacf.thumbprint.ui.internal.photo.CameraFragment

internal class PhotoTapToFocusListener(private val cameraFragment: CameraFragment) : TapToFocusListener {
    override fun onTapToFocus(x: Int, y: Int) {
        cameraFragment.viewModel.handleCameraAction(CameraAction.tapToFocus(x, y))
    }
}
