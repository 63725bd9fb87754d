/*
 * Forwards each value seen by a lifecycle Observer to its CameraFragment, calling
 * onCaptureStateChanged or applyCameraState according to the byte fixed at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import io.uacf.thumbprint.ui.internal.photo.CameraFragment;
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates;

public final class PhotoFlowObserver implements Observer<Object> {
    public final CameraFragment owner;
    /**
     * Selects the handler once per instance: 0 routes to onCaptureStateChanged, and any other
     * value routes to applyCameraState.
     */
    public final byte eventType;

    public PhotoFlowObserver(CameraFragment owner, byte eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 expects a CameraPermissionEvent and any other value a PhotoFlowStates.CameraState. A
        // value of the wrong type throws ClassCastException.
        switch (this.eventType) {
            case 0:
                this.owner.onCaptureStateChanged((CameraPermissionEvent) obj);
                return;
            default:
                this.owner.applyCameraState((PhotoFlowStates.CameraState) obj);
                return;
        }
    }
}
