/*
 * Handles results of camera capture requests. Each completed or failed capture is reported through
 * onCaptureDone, and failures are logged. A completed request tagged FOCUS_TAG also clears the
 * autofocus trigger on the shared request builder and restarts the session's repeating request
 * from it.
 */
package unnamed

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import io.uacf.camera.CameraController

internal class ManualAfCaptureCallback(private val cameraController: CameraController) :
    CameraCaptureSession.CaptureCallback() {
  override fun onCaptureCompleted(
      session: CameraCaptureSession,
      request: CaptureRequest,
      result: TotalCaptureResult
  ) {
    super.onCaptureCompleted(session, request, result)
    cameraController.onCaptureDone()
    // Identity comparison, so it matches only when the tag is the same String instance as this
    // literal.
    if (request.tag === "FOCUS_TAG") {
      cameraController.getRequestBuilder()?.set(CaptureRequest.CONTROL_AF_TRIGGER, null)
      try {
        // A null builder, built request or session returns without restarting the repeating
        // request, and CameraAccessException is only printed.
        val builder = cameraController.getRequestBuilder() ?: return
        val build = builder.build() ?: return
        val activeSession = cameraController.getActiveSession() ?: return
        activeSession.setRepeatingRequest(build, null, null)
      } catch (e: CameraAccessException) {
        e.printStackTrace()
      }
    }
  }

  override fun onCaptureFailed(
      session: CameraCaptureSession,
      request: CaptureRequest,
      failure: CaptureFailure
  ) {
    super.onCaptureFailed(session, request, failure)
    Log.e("Camera2", "Manual AF failure: $failure")
    cameraController.onCaptureDone()
  }
}
