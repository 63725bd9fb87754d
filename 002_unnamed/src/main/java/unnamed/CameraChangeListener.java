/*
 * Passes Google Maps camera events into the observable camera state that the view model holds in
 * mapLifecycle. A move start records the reason and sets isMoving to true, and each move copies
 * the current camera position. Idle clears isMoving and stores the final position, while a cancel
 * only clears isMoving. Every callback reads the live map through the view model, so viewModel.map
 * must be non-null whenever these events fire.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraChangeListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {
    public final MapViewModel viewModel;

    public CameraChangeListener(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override
    public void onCameraIdle() {
        CameraState cameraState = this.viewModel.mapLifecycle;
        cameraState.isMoving.setValue(Boolean.FALSE);
        MapViewModel mapViewModel = this.viewModel;
        CameraState cameraState2 = mapViewModel.mapLifecycle;
        // Unlike a cancel, idle also refreshes the stored position, so the state ends with where
        // the camera stopped.
        CameraPosition cameraPosition = mapViewModel.map.getCameraPosition();
        cameraState2.getClass();
        cameraState2.position.setValue(cameraPosition);
    }

    @Override
    public void onCameraMove() {
        MapViewModel mapViewModel = this.viewModel;
        CameraState cameraState = mapViewModel.mapLifecycle;
        CameraPosition cameraPosition = mapViewModel.map.getCameraPosition();
        cameraState.getClass();
        cameraState.position.setValue(cameraPosition);
    }

    @Override
    public void onCameraMoveCanceled() {
        CameraState cameraState = this.viewModel.mapLifecycle;
        cameraState.isMoving.setValue(Boolean.FALSE);
    }

    @Override
    public void onCameraMoveStarted(int cause) {
        CameraMoveReason cameraMoveReason;
        CameraState cameraState = this.viewModel.mapLifecycle;
        CameraMoveReason.Companion.getClass();
        // Searches the enum in order for the entry whose code equals the map's cause; a cause with
        // no match falls back to UNKNOWN below.
        CameraMoveReason[] values = CameraMoveReason.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                cameraMoveReason = null;
                break;
            }
            CameraMoveReason cameraMoveReason2 = values[i];
            if (cameraMoveReason2.code == cause) {
                cameraMoveReason = cameraMoveReason2;
                break;
            }
            i++;
        }
        if (cameraMoveReason == null) {
            cameraMoveReason = CameraMoveReason.UNKNOWN;
        }
        cameraState.getClass();
        // The reason is stored before isMoving turns true, so observers reacting to isMoving
        // already find this move's reason.
        cameraState.reason.setValue(cameraMoveReason);
        CameraState cameraState2 = this.viewModel.mapLifecycle;
        cameraState2.isMoving.setValue(Boolean.TRUE);
    }
}
