/*
 * Forwards the camera's autofocus completion to a CameraController.
 */
package unnamed;

import android.hardware.Camera;

import io.uacf.camera.CameraController;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
   public final CameraController cameraController;

   @Override
   public void onAutoFocus(boolean isFocus, Camera cam) {
      CameraController.Companion companion = CameraController.Companion;
      // The controller is notified whatever isFocus says, so successful and failed focus attempts
      // end the same way.
      this.cameraController.onFocusFinished();
   }

   public AutoFocusListener(CameraController cameraController) {
      this.cameraController = cameraController;
   }
}
