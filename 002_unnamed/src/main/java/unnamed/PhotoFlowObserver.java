package unnamed;

import io.uacf.thumbprint.ui.internal.photo.CameraFragment;
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates$CameraState;

/**
 * Routes an observed value to the CameraFragment handler chosen by eventType.
 */
public final class PhotoFlowObserver implements ml8 {
    public final CameraFragment owner;
    public final byte eventType;

    public PhotoFlowObserver(CameraFragment cameraFragment, byte b) {
        this.eventType = b;
        this.owner = cameraFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 expects a CameraPermissionEvent and any other value a PhotoFlowStates$CameraState. A
        // value of the wrong type throws ClassCastException.
        switch (this.eventType) {
            case 0:
                CameraFragment.onCaptureStateChanged(this.owner, (CameraPermissionEvent) obj);
                return;
            default:
                CameraFragment.applyCameraState(this.owner, (PhotoFlowStates$CameraState) obj);
                return;
        }
    }
}
