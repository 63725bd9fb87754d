package unnamed;

import android.location.Location;

/**
 * A map plugin that moves the map's camera (MapView.setCameraLocation / setCameraBearing).
 */
public interface CameraPlugin extends MapPlugin {

    void updateCameraLocation(Location location, Float zoom, boolean animate);

    void updateCameraBearing(Location location, float bearing, boolean animate);
}
