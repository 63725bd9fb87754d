/*
 * Binds a GoogleMap to a MapLifecycle and to camera callbacks. Construction hands the map to the
 * lifecycle and, if given, sets the map's content description. onAttached routes the four camera
 * events to listeners over this object, and removal or clearing detaches the map from the
 * lifecycle again.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class GoogleMapAttachment implements AttachmentCallbacks {

    public final GoogleMap map;

    public MapLifecycle mapLifecycle;

    public CameraCallbacks cameraCallbacks;
    public CameraStateHolder cameraStateHolder;

    public GoogleMapAttachment(GoogleMap map, MapLifecycle mapLifecycle, String description, CameraCallbacks cameraCallbacks, CameraStateHolder cameraStateHolder) {
        this.map = map;
        this.cameraCallbacks = cameraCallbacks;
        this.cameraStateHolder = cameraStateHolder;

        // The lifecycle receives the map before the description is set and before the field is
        // assigned.
        mapLifecycle.setMap(map);

        if (description != null)
            map.setContentDescription(description);

        this.mapLifecycle = mapLifecycle;
    }

    @Override
    public void onAttached() {
        // Each camera event gets its own CameraChangeListener, all pointing back at this
        // attachment.
        CameraChangeListener cameraChangeListener = new CameraChangeListener(this);
        map.setOnCameraIdleListener(cameraChangeListener);
        map.setOnCameraMoveCanceledListener(new CameraChangeListener(this));
        map.setOnCameraMoveStartedListener(new CameraChangeListener(this));
        map.setOnCameraMoveListener(new CameraChangeListener(this));
    }

    @Override
    public void onRemoved() {
        // Both onRemoved and onCleared set the lifecycle's map to null, so either one ends the
        // binding.
        mapLifecycle.setMap(null);
    }

    @Override
    public void onCleared() {
        mapLifecycle.setMap(null);
    }
}
