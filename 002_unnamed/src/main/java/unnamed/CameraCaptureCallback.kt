/*
 * Listens to a camera capture session and tells the controller a capture has finished, but only
 * when the final result lists no partial results; every other completion is dropped.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import io.uacf.camera.CameraController

class CameraCaptureCallback(private val camera: CameraController) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        if (result.partialResults.size == 0) {
            camera.handleCaptureCompleted()
        }
    }
}
